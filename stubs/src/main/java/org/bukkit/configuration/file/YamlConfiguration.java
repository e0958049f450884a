// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		Map<String, Object> map = new Yaml().load(reader);
		if (map != null) {
			config.root = map;
		}
		return config;
	}

	/**
	 * @return the file's configuration, or an empty one when it cannot be read
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = new FileReader(file)) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			e.printStackTrace();
			return new YamlConfiguration();
		}
	}
}
