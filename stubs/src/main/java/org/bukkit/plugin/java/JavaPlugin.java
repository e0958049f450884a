// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private PluginDescriptionFile description;
	private File dataFolder;
	private final Map<String, Command> commands = new HashMap<>();

	/**
	 * Done by the server before the plugin is enabled: hands it its description, its data folder
	 * and the commands that its plugin.yml names
	 */
	public final void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.dataFolder = dataFolder;
		description.getCommands().forEach((name, command) -> commands.put(name, new Command(String.valueOf(command.get("usage")))));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}
}
