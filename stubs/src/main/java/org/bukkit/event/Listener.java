// Stand-in for the Minecraft server's Bukkit API, which no registry serves.
package org.bukkit.event;

public interface Listener {
}
