// Stand-in for Bukkit's JavaPlugin: the configuration is the plug-in's config.yml, read once.
package org.bukkit.plugin.java;

import java.io.InputStreamReader;
import java.util.logging.Logger;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public abstract class JavaPlugin {

	/**
	 * Reads only the bundled config.yml, not Bukkit's data-folder file.
	 */
	private final YamlConfiguration config = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml")));

	public YamlConfiguration getConfig(){
		return config;
	}
	public Logger getLogger(){
		return Logger.getLogger(getClass().getName());
	}
}
