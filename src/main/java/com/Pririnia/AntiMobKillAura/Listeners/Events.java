package com.Pririnia.AntiMobKillAura.Listeners;

import com.Pririnia.AntiMobKillAura.Main;
import com.Pririnia.AntiMobKillAura.Menu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Handles login bans, kill counting and the menu. Its click and open handlers mirror those in
 * Clicks.
 */
public class Events implements Listener {
	
	Main plugin;
	public Events(Main plugin){
		this.plugin = plugin;
	}
	
    BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
    /** The ids of each player's pending kick tasks, as in Clicks. */
    HashMap<String, List<Integer>> tasks = new HashMap<>();

    /**
     * 
     * @param e
     * Checks if the player logging in is banned or not.
     */
    @EventHandler
    public void bannedFromAntiAuraCheck(PlayerLoginEvent e){
    	
    	Player p = e.getPlayer();
    	// getBoolean returns false for a missing key, so only names stored under BannedPlayers are
    	// refused.
    	if(plugin.antiKillAura.getBoolean("BannedPlayers." + p.getName())){
    		e.disallow(PlayerLoginEvent.Result.KICK_BANNED, ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("AntiMobAura.BanMessage")));
    	}
    }
    
    /**
     * 
     * @param e
     * When entity dies check if necessary things.
     */
    @EventHandler
    public void onEntityDeath(EntityDeathEvent e){
        //Check if Entity was one of the listed mobs and if it was killed by a player. Returns, canceling code if not killed by player.
    	if(e.getEntity() instanceof Zombie ||e.getEntity() instanceof Blaze ||e.getEntity() instanceof PigZombie||e.getEntity() instanceof Skeleton||e.getEntity() instanceof Zombie||e.getEntity() instanceof Spider||e.getEntity() instanceof CaveSpider||e.getEntity() instanceof Witch||e.getEntity() instanceof Chicken||e.getEntity() instanceof MagmaCube||e.getEntity() instanceof Cow||e.getEntity() instanceof Pig||e.getEntity() instanceof Wither||e.getEntity() instanceof IronGolem||e.getEntity() instanceof Bat){
    	
    	// getKiller is null for deaths not caused by a player; instanceof is false for null, so
    	// those deaths return here.
    	if (!(e.getEntity().getKiller() instanceof Player)) return;

        final Player p = e.getEntity().getKiller();
        
        Random r = new Random();
        // rs is 0 to RandomNumberRange - 1 and is drawn anew on every kill. RandomNumberRange must
        // be positive, because a missing key reads as 0 and nextInt(0) throws.
        int rs = r.nextInt(plugin.getConfig().getInt("AntiMobAura.RandomNumberRange"));
        
        //Checks if the player has killed before, if not sets the count to 1 
        if(plugin.antiKillAura.contains(p.getName())){
        	
            //Gets current number of kills.
            int ck = plugin.antiKillAura.getInt(p.getName());
            //Add 1 to number of current kills
            int nk = ck +1;
            //Sets current kills
            plugin.antiKillAura.set(p.getName(), nk);
            // The count is written to disk on every counted kill.
            plugin.antiKillAura.saveConfig();
            //Creates needed local variables for the minkills and maxkills from the configuration
            int min = plugin.getConfig().getInt("AntiMobAura.MinKills"); 
            // Together the two branches open the menu when count >= rs and min < count < max. For
            // example, with min 5, max 20 and rs 7, a count of 6 does nothing and a count of 7
            // opens the menu. A count at or above max can never open it, so it is cleared and
            // counting starts again.
            int max = plugin.getConfig().getInt("AntiMobAura.MaxKills"); 
            
            //Opens Inventory if killcount is greater than randomfromrange and current kills is between the max and min
            if(plugin.antiKillAura.getInt(p.getName()) > rs && plugin.antiKillAura.getInt(p.getName()) > min && plugin.antiKillAura.getInt(p.getName())  < max){
            	Menu.MenuAntiAura(p);
                // This removal is not saved here; it reaches the file on the next saveConfig call.
                plugin.antiKillAura.set(p.getName(), null);
            	//Opens Inventory if killcount is equal to randomfromrange and current kills is greater then minimumkills and current kills is less then maxkills
            }else if(plugin.antiKillAura.getInt(p.getName()) == rs && plugin.antiKillAura.getInt(p.getName()) > min && plugin.antiKillAura.getInt(p.getName()) < max){
            	Menu.MenuAntiAura(p);
                plugin.antiKillAura.set(p.getName(), null);
            }else if(plugin.antiKillAura.getInt(p.getName()) >= max){
                plugin.antiKillAura.set(p.getName(), null);
            }
           //If player never killed before, creates kill count for the player
        }else{
            // The first counted kill stores 1 without saving, and it can never open the menu.
            plugin.antiKillAura.set(p.getName(), 1);
        }
    	}
    }
	
	/**
	 * 
	 * @param e
	 * Gets the clicked item from e.
	 * Checks if the title is the menu required.
	 * Checks if clicked item is glowing and closes menu.
	 * Cancels bukkit scheduler if complete.
	 */

    @EventHandler
    public void onMenuClick(InventoryClickEvent e){
    	// Same null-driven early exit as in Clicks.onMenuClick.
    	try{
    		//See if menu is the one required.
    		if (e.getClickedInventory().getName().equalsIgnoreCase("§6Click the Glowing Item.")){
    			//Stops player from taking the items
    			e.setCancelled(true);
    			//Checks if clicked item has enchantments
    			if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().containsEnchantment(Enchantment.DURABILITY)){
    				//If yes, run command below
    			}else{
    				// Plain items end here, with the click already cancelled so nothing can be
    				// taken.
    				return;
    			}
    			//Check if item clicked is the right one.
    			if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().containsEnchantment(Enchantment.DURABILITY)){
    				//Cancel this player's tasks to prevent the kick
    				for(int id : tasks.getOrDefault(e.getWhoClicked().getName(), Collections.emptyList())){
    					scheduler.cancelTask(id);
    				}
    				tasks.remove(e.getWhoClicked().getName());
    				//Close menu
    				e.getWhoClicked().closeInventory();
    				//reset kill count for player
    	            plugin.antiKillAura.set(e.getWhoClicked().getName(), null);
    	            // Clicks.onMenuClick performs the same reset for the same event.
    	            plugin.antiKillAura.saveConfig();
    			}
    		}
    	}catch(NullPointerException npe){
    	}
    }
    
    /**
     * 
     * @param e
     * Checks if the inventory is the right one.
     * Runs bukkit scheduler.
     * Runs delay in bukkit scheduler from config.
     * Kicks or bans player depending on config.
     */
    @EventHandler
    public void MenuOpen(InventoryOpenEvent e){
    	//Checks if inventory is the menu
        if(e.getInventory().getName().equalsIgnoreCase("§6Click the Glowing Item.")){
        	//Runs needed code later
		
			int id = scheduler.scheduleSyncDelayedTask(plugin, new Runnable() {
				//What to run
			public void run(){
				//get player
				Player p = (Player) e.getPlayer();
				
				//Get config to determine if player is to be kicked or not.
				if(plugin.getConfig().getBoolean("AntiMobAura.KickPlayerAfterTime")){
					//Gets config to determine if kick reason is sent to player.
					if(plugin.getConfig().getBoolean("AntiMobAura.SendKickReason")){
						//Kicks player with reason
						p.kickPlayer(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("AntiMobAura.KickReason")));
					}else{
						//Kicks player without reason
						p.kickPlayer(null);
					}//After kicking, check if needing to be banned
					// As in Clicks, the ban is reached only inside the kick branch, so
					// KickPlayerAfterTime must be true for BanAfterTime to apply.
					if(plugin.getConfig().getBoolean("AntiMobAura.BanAfterTime")){
						//Kick player, clear screen before banning
						p.kickPlayer(null);
						//Set temporary variable in AntiMobAura.yml to say player is banned.
						plugin.antiKillAura.set("BannedPlayers." + p.getName(), true);
						// bannedFromAntiAuraCheck refuses this name at every later login.
						plugin.antiKillAura.saveConfig();
						return;
					}
					return;
				}

			}
			}, 20 * plugin.getConfig().getInt("AntiMobAura.TimeToChose"));
			tasks.computeIfAbsent(e.getPlayer().getName(), name -> new ArrayList<>()).add(id);
		}
	}
}
