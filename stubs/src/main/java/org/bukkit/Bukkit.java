package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for Bukkit's static entry point (stubs/, see the README): it hands out the stand-in server and its scheduler.
 */
public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}
}
