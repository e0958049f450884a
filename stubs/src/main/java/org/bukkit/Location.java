// Stand-in for the Minecraft server's Bukkit API, which no registry serves.
package org.bukkit;

public class Location {
}
