// Stand-in for the Minecraft server's Bukkit API, which no registry serves.
package org.bukkit;

public enum Sound {
	ANVIL_LAND
}
