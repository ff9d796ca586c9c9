package com.Pririnia.AntiMobKillAura.Listeners;

import com.Pririnia.AntiMobKillAura.Main;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Its handlers match those in Events, and Main registers both listeners, so each menu click and
 * open runs in both.
 */
public class Clicks implements Listener{
	
	Main plugin;
	public Clicks(Main plugin){
		this.plugin = plugin;
	}
	
    BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
    /**
     * The ids of each player's pending kick tasks, so a correct click cancels that player's tasks
     * and no other.
     */
    HashMap<String, List<Integer>> tasks = new HashMap<>();

    /**
    *
    * @param e Checks if the item clicked has metadata and contains enchantments.
    * Will close the menu and reset kills if yes.
    * 
    */
	@EventHandler
    public void onMenuClick(InventoryClickEvent e){
		// getClickedInventory can be null for clicks outside the window, and getCurrentItem for
		// empty slots. Those NullPointerExceptions are caught so the click is simply ignored.
		try{
			//Check if menu is open
			if (e.getClickedInventory().getName().equalsIgnoreCase("§6Click the Glowing Item.")){
				//Stop player from taking items.
				e.setCancelled(true);
				//Check if clicked item hasMetada and contains enchantment
				if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().containsEnchantment(Enchantment.DURABILITY)){
					//Cancel this player's time to choose.
					for(int id : tasks.getOrDefault(e.getWhoClicked().getName(), Collections.emptyList())){
						scheduler.cancelTask(id);
					}
					tasks.remove(e.getWhoClicked().getName());
					//Send player complete message
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("AntiMobAura.Complete-Message")));
					//Close menu
					e.getWhoClicked().closeInventory();
					//Reset kills
					plugin.antiKillAura.set(e.getWhoClicked().getName(), null);
					// Removing the key means the player's next counted kill starts again from 1.
					plugin.antiKillAura.saveConfig();
				}
			}
		}catch(NullPointerException npe){
		}
	}
	
	/**
	 * Checks if the proper menu is opened and runs bukkit scheduler
	 * @param e
	 * 
	 */
	@EventHandler
	public void MenuOpen(InventoryOpenEvent e){
		//Checks if proper menu is found
		if(e.getInventory().getName().equalsIgnoreCase("§6Click the Glowing Item.")){
			//Bukkit Scheduler, runs after set amount of time.
			int id = scheduler.scheduleSyncDelayedTask(plugin, new Runnable() {
				// This runs TimeToChose seconds after the menu opens unless a correct click
				// cancels it first. For example, 10 gives 200 ticks.
				public void run(){	
					Player p = (Player) e.getPlayer();
					//Check config if player is kicked or not.
					if(plugin.getConfig().getBoolean("AntiMobAura.KickPlayerAfterTime")){
						
						if(plugin.getConfig().getBoolean("AntiMobAura.SendKickReason")){
							p.kickPlayer(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("AntiMobAura.KickReason")));
						}else{
							p.kickPlayer(null);
						}
					
					//Check config if player is banned or not.
					if(plugin.getConfig().getBoolean("AntiMobAura.BanAfterTime")){
						
						// The ban branch sits inside the kick branch, so BanAfterTime has effect
						// only when KickPlayerAfterTime is true.
						p.kickPlayer(null);
						//Set a temp variable saying the player is banned. 
						//Can use this to give player ban message next time they log in.
						plugin.antiKillAura.set("BannedPlayers." + p.getName(), true);
						// Events.bannedFromAntiAuraCheck reads this key at every login.
						plugin.antiKillAura.saveConfig();
						return;
					}
					return;
					}
				}
			}, 20 * plugin.getConfig().getInt("AntiMobAura.TimeToChose"));
				//time to select item read from config, 20 ticks is 1 second.
			tasks.computeIfAbsent(e.getPlayer().getName(), name -> new ArrayList<>()).add(id);
		}
	}
}
