// Stand-in for the Bukkit server API, which no registry serves: only what the plugin calls.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface Player extends HumanEntity {

	void openInventory(Inventory inventory);

	void kickPlayer(String message);
}
