// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML document held as nested maps, read and written by dotted paths: "effect.type" is the key
 * "type" under "effect"
 */
public class FileConfiguration {
	protected Map<String, Object> root = new LinkedHashMap<>();

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = root;
		for (int i = 0; i < keys.length - 1; i++) {
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		// A null value is stored as a key here, unlike Bukkit, which removes the key.
		map.put(keys[keys.length - 1], value);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean bool && bool;
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// No parent folders are created here, unlike Bukkit, whose save creates them first.
		try (Writer writer = new FileWriter(file)) {
			new Yaml(options).dump(root, writer);
		}
	}
}
