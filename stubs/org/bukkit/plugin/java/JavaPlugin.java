// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	/**
	 * Bukkit's constructor demands its PluginClassLoader; this doesn't.
	 */
	private final PluginDescriptionFile description =
			new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public String getName() {
		return description.getName();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
