// Stand-in for the Bukkit server API, which no registry serves: only what the plugin calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	/** Each pending task with the tick it is due at. */
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long currentTick;

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.put(task, currentTick + delay);
	}

	public void cancelAllTasks() {
		tasks.clear();
	}

	/** Lets time pass, one tick after another, running each task when it is due. */
	public void runTicks(long ticks) {
		for (long i = 0; i < ticks; i++) {
			currentTick++;
			for (Runnable task : new ArrayList<>(tasks.keySet())) {
				Long due = tasks.get(task);
				if (due != null && due <= currentTick) {
					tasks.remove(task);
					task.run();
				}
			}
		}
	}
}
