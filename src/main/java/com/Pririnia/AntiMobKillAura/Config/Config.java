/*
 * Keeps one YAML document in memory, filled from its file in the constructor when that file
 * exists, then read and changed only in memory until saveConfig writes the whole document back.
 * Every save rewrites the header lines first, each as a "# " comment line, then the YAML.
 */
package com.Pririnia.AntiMobKillAura.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file with comment lines at its top, loaded when created and written by saveConfig.
 */
public class Config {
	
	private final File file;
	private final String[] header;
	private final YamlConfiguration config = new YamlConfiguration();
	
	public Config(File file, String[] header){
		this.file = file;
		this.header = header;
		try{
			if(file.exists()){
				// A failed read is only printed, so the document stays empty and the getters give
				// their defaults.
				config.load(file);
			}
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	public boolean getBoolean(String path){
		return config.getBoolean(path);
	}
	
	public int getInt(String path){
		return config.getInt(path);
	}
	
	public boolean contains(String path){
		return config.contains(path);
	}
	
	/**
	 * A null value removes the key.
	 */
	public void set(String path, Object value){
		config.set(path, value);
	}
	
	public void saveConfig(){
		StringBuilder text = new StringBuilder();
		// For header {"A"} and the single key Steve set to 2, the file becomes "# A" followed by
		// "Steve: 2".
		for(String line : header){
			text.append("# ").append(line).append("\n");
		}
		text.append(config.saveToString());
		try{
			Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
