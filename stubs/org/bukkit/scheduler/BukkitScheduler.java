// Stand-in for the Bukkit API.
// runTask queues a task for the main thread; the server runs the queue there with runPending.
package org.bukkit.scheduler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public void runTask(JavaPlugin plugin, Runnable task) {
		// Runs only at runPending, not on the next tick.
		tasks.add(task);
	}

	public void runPending() {
		for (Runnable task; (task = tasks.poll()) != null;) {
			task.run();
		}
	}
}
