// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

public class Location {
}
