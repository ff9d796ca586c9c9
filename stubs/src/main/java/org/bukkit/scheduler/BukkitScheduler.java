// Stand-in for the Bukkit server API, which no registry serves: only what the plugin calls.
package org.bukkit.scheduler;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	/** Each pending task by its id, with the tick it is due at. */
	private final Map<Integer, Map.Entry<Runnable, Long>> tasks = new LinkedHashMap<>();
	private int lastId;
	private long currentTick;

	/** Returns the task's id, for cancelTask. */
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.put(++lastId, new SimpleEntry<>(task, currentTick + delay));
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
				Map.Entry<Runnable, Long> task = tasks.get(id);
				if (task != null && task.getValue() <= currentTick) {
					tasks.remove(id);
					task.getKey().run();
				}
			}
		}
	}
}
