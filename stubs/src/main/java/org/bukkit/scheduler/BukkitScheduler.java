// Stand-in for Bukkit's scheduler: runs delayed tasks on the console's thread, at 20 ticks a second.
package org.bukkit.scheduler;

import java.util.AbstractMap;
import java.util.Map;
import java.util.PriorityQueue;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final PriorityQueue<Map.Entry<Long, Runnable>> tasks = new PriorityQueue<>(Map.Entry.comparingByKey());

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		tasks.add(new AbstractMap.SimpleEntry<>(System.currentTimeMillis() + ticks * 50, task));
	}

	// runs the tasks whose delay has passed
	public void runDue() {
		long now = System.currentTimeMillis();
		while (!tasks.isEmpty() && tasks.peek().getKey() <= now) {
			tasks.poll().getValue().run();
		}
	}
}
