// Stand-in for the Bukkit server API, which no registry serves: only what the plugin calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface HumanEntity extends LivingEntity, CommandSender {

	String getName();

	void closeInventory();
}
