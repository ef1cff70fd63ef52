package org.bukkit.scheduler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's scheduler (stubs/, see the README): a task handed in from any thread runs on the
 * server thread, at its next tick.
 */
public class BukkitScheduler {
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public void runTask(JavaPlugin plugin, Runnable task) {
		tasks.add(task);
	}

	/** Runs, on the calling server thread, each task handed in so far; as Bukkit does, a task's exception is printed. */
	public void tick() {
		for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
			try {
				task.run();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
}
