/*
 * Starts the plugin by loading AntiMobAura.yml into antiKillAura, which both listeners use for
 * per-player kill counts and BannedPlayers flags. It also registers the Clicks and Events
 * listeners and handles the AntiMobAura command by opening the glowing-item menu for the player
 * who sent it.
 */
package com.Pririnia.AntiMobKillAura;

import com.Pririnia.AntiMobKillAura.Config.Config;
import com.Pririnia.AntiMobKillAura.Config.ConfigManager;
import com.Pririnia.AntiMobKillAura.Listeners.Clicks;
import com.Pririnia.AntiMobKillAura.Listeners.Events;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public ConfigManager manager;
    public Config antiKillAura;

    @Override
    public void onEnable(){
      
        manager = new ConfigManager(this);
        antiKillAura = manager.getNewConfig("AntiMobAura.yml", new String[] { "AntiMobAura", "Temporary Integer storage", "Also stores banned players from Mob Aura"});
        
        registerEvents();
        
        Bukkit.getPluginCommand("AntiMobAura").setExecutor(this);
        
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
          
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, final String[] args) {
    	
    	
    	if(sender instanceof Player){
    		final Player player = (Player) sender;
    		Menu.MenuAntiAura(player);
    		return true;
    	}
    	
    	// Any sender that is not a player, such as the console, gets the Only-Player message
    	// instead; returning true in both branches keeps Bukkit from showing the usage text.
    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Only-Player")));
    	return true;
    }
    
    private void registerEvents(){
    	Bukkit.getPluginManager().registerEvents(new Clicks(this), this);
    	Bukkit.getPluginManager().registerEvents(new Events(this), this);
    }

}
