package com.Pririnia.AntiMobKillAura;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the four-row test menu whose title the click and open listeners match on.
 */
public class Menu {
	

	/**
	 * The title must stay identical to the string the listeners compare against, apart from letter
	 * case. The 36 slots are indexed 0 to 35.
	 */
	public static void MenuAntiAura(Player player){
		
			//Create inventory full of random items
			Inventory AntiAuraMenu = Bukkit.createInventory(null, 36, "§6Click the Glowing Item.");
			
			
			// Create Glowing Item
			Random RandomGlowItem = new Random();
		    // glowRange is 1 to 84, and nextInt(glowRange) gives 0 to glowRange - 1, so the index is
		    // always in range. For example, glowRange 10 limits the pick to the first ten entries.
		    int glowRange = RandomGlowItem.nextInt(ItemList.items.length) + 1;
		    
		    ItemStack GlowStack = new ItemStack(ItemList.items[RandomGlowItem.nextInt(glowRange)]);
		        // DURABILITY is the marker that the click handlers test with containsEnchantment.
		        // The unsafe variant lets it go on items that cannot normally take it.
		        GlowStack.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
		        
		        //Set some metadata
		        ItemMeta gm = GlowStack.getItemMeta();
		        // Setting meta makes hasItemMeta() true, which the click handlers require together
		        // with the enchantment.
		        gm.setDisplayName("§6§lClick §e§lMe");
		        // This hides the enchantment line, so the glint is the only visible cue.
		        gm.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		        GlowStack.setItemMeta(gm);
		    
		    //Create random items
			Random r = new Random();
			// Same prefix scheme as glowRange: itemRange is 1 to 84, and every plain slot draws from
			// the first itemRange entries.
			int itemRange = r.nextInt(ItemList.items.length) + 1;
			
	        // Adds normal items into menu
	        AntiAuraMenu.setItem(0,ItemList.items[r.nextInt(itemRange)]);
			// Every slot is filled first, so the glowing item below replaces one plain item rather
			// than filling a gap.
			AntiAuraMenu.setItem(1,ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(2, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(3, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(4, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(5, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(6, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(7, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(8, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(9, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(10, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(11, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(12, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(13, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(14, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(15, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(16, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(17, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(18, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(19, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(20, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(21, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(22, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(23, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(24, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(25, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(26, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(27, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(28, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(29, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(30, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(31, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(32, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(33, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(34, ItemList.items[r.nextInt(itemRange)]);
			AntiAuraMenu.setItem(35, ItemList.items[r.nextInt(itemRange)]);
					
			
	        //Random slot for glowing item to go
	        Random slotRandom = new Random();
	        // Gives slot 0 to 32; slots 33 to 35 never hold the glowing item. Exactly one glowing
	        // item is placed.
	        int glowSlot = slotRandom.nextInt(33);
	        

	        

	        //Add glowing item with metadata
	        AntiAuraMenu.setItem(glowSlot, GlowStack);
	        
	        // Show menu
			player.openInventory(AntiAuraMenu);
		}
	  
	  
		}
