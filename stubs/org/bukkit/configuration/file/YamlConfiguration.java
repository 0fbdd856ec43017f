// Stand-in for the Bukkit API.
// Reads and writes real YAML through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if (file.exists()) {
			try (Reader reader = new FileReader(file)) {
				// Malformed YAML throws from here, unlike Bukkit, which logs it and returns an
				// empty configuration.
				Object loaded = new Yaml().load(reader);
				if (loaded instanceof Map) {
					cfg.root.putAll((Map<String, Object>) loaded);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return cfg;
	}

	@Override
	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file)) {
			new Yaml(options).dump(root, writer);
		}
	}
}
