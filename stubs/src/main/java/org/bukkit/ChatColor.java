// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

public enum ChatColor {
	DARK_PURPLE('5'), GRAY('7'), DARK_GRAY('8'), DARK_RED('4'), GREEN('a'), RED('c'), LIGHT_PURPLE('d'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/**
	 * @return the section sign and this colour's code, as chat messages carry it
	 */
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
