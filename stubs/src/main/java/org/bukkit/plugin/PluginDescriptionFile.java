// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * What a plugin.yml says
 */
public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream stream) {
		// Nothing is checked here, unlike Bukkit, which throws InvalidDescriptionException when
		// the name, version or main is missing.
		yaml = new Yaml().load(stream);
	}

	public String getName() {
		return (String) yaml.get("name");
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	public String getMain() {
		return (String) yaml.get("main");
	}

	@SuppressWarnings("unchecked")
	public List<String> getAuthors() {
		return (List<String>) yaml.get("authors");
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) yaml.get("commands");
	}
}
