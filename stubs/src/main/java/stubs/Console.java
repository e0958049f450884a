// Stand-in for the Minecraft server: a console that loads the plugin, enables it and takes lines.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class Console {
	/** The in-memory economy's balances, by player name. */
	public static final Map<String, Double> BALANCES = new HashMap<>();
	private static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		start(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		boolean running = true;
		while (running) {
			String line = in.readLine();
			try {
				running = run(line == null ? "stop" : line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Loads the plugin that plugin.yml names, with its data folder under root, registers the
	 * economy and enables the plugin
	 */
	public static void start(File root) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(Console.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		root.mkdirs();
		plugin.init(description, new File(root, description.getName()));
		Economy economy = (name, amount) -> Bukkit.print("economy", name + " now has $" + BALANCES.merge(name, amount, Double::sum));
		Bukkit.getServicesManager().register(Economy.class, economy);
		Bukkit.getPluginManager().enablePlugin(plugin);
	}

	/**
	 * Does what a line typed at the console says
	 * @return false once the line was stop
	 */
	public static boolean run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
			case "":
				break;
			case "stop":
				Bukkit.getPluginManager().disablePlugin(plugin);
				return false;
			case "join":
				Bukkit.PLAYERS.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
				break;
			case "kill":
			case "die":
				Player victim = Bukkit.PLAYERS.get(words[words.length - 1]);
				victim.killer = words[0].equals("kill") ? Bukkit.PLAYERS.get(words[1]) : null;
				Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(victim));
				break;
			case "as":
				dispatch(Bukkit.PLAYERS.get(words[1]), Arrays.copyOfRange(words, 2, words.length));
				break;
			default:
				dispatch(Bukkit.CONSOLE, words);
		}
		return true;
	}

	private static void dispatch(CommandSender sender, String[] words) {
		Command command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
