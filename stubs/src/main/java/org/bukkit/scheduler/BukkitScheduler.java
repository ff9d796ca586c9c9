// Stand-in for the Bukkit server API, which no registry serves: only what the plugin calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	/** Each pending task by its id, and the tick it is due at. */
	private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
	private final Map<Integer, Long> dueTicks = new HashMap<>();
	private int lastId;
	private long currentTick;

	/** Returns the task's id, for cancelTask. */
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.put(++lastId, task);
		dueTicks.put(lastId, currentTick + delay);
		return lastId;
	}

	/** Drops the pending task with this id; an id that has run or is unknown is left alone. */
	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	/** Lets time pass, one tick after another, running each task when it is due. */
	public void runTicks(long ticks) {
		for (long i = 0; i < ticks; i++) {
			currentTick++;
			for (int id : new ArrayList<>(tasks.keySet())) {
				if (tasks.containsKey(id) && dueTicks.get(id) <= currentTick) {
					tasks.remove(id).run();
				}
			}
		}
	}
}
