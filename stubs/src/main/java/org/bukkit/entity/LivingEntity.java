// Stand-in for the Bukkit server API, which no registry serves: only what the plugin calls.
package org.bukkit.entity;

public interface LivingEntity {

	/** The player who caused this death, or null. */
	Player getKiller();
}
