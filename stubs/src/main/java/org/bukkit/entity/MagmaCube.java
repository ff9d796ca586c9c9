// Stand-in for the Bukkit server API, which no registry serves: only what the plugin calls.
package org.bukkit.entity;

public interface MagmaCube extends LivingEntity {}
