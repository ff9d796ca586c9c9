package com.Pririnia.AntiMobKillAura.Config;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Hands out the YAML files that the plugin keeps in its data folder.
 */
public class ConfigManager {
	
	JavaPlugin plugin;
	public ConfigManager(JavaPlugin plugin){
		this.plugin = plugin;
	}
	
	/**
	 * Returns the file fileName of the data folder, written with its header lines when missing,
	 * and holding what it held before, so its values survive a restart.
	 */
	public Config getNewConfig(String fileName, String[] header){
		File file = new File(plugin.getDataFolder(), fileName);
		Config config = new Config(file, header);
		if(!file.exists()){
			plugin.getDataFolder().mkdirs();
			config.saveConfig();
		}
		return config;
	}
}
