// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public final class Bukkit {
	private static final PluginManager PLUGIN_MANAGER = new PluginManager();
	private static final ServicesManager SERVICES_MANAGER = new ServicesManager();
	/** The players online, by name. */
	public static final Map<String, Player> PLAYERS = new LinkedHashMap<>();
	/** The server's console, which holds every permission. */
	public static final CommandSender CONSOLE = new CommandSender() {
		public void sendMessage(String message) {
			print("console", message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public static PluginManager getPluginManager() {
		return PLUGIN_MANAGER;
	}

	public static ServicesManager getServicesManager() {
		return SERVICES_MANAGER;
	}

	/**
	 * Sends the message to every online player and to the console
	 */
	public static void broadcastMessage(String message) {
		for (Player player : PLAYERS.values()) {
			player.sendMessage(message);
		}
		CONSOLE.sendMessage(message);
	}

	/**
	 * Prints what the named receiver got, without the colour codes
	 */
	public static void print(String receiver, String text) {
		System.out.println("[" + receiver + "] " + text.replaceAll("\u00a7.", ""));
	}
}
