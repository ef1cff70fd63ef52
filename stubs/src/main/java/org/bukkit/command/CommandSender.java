package org.bukkit.command;

/**
 * Stand-in for Bukkit's CommandSender (stubs/, see the README): a player or the console.
 */
public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String node);
}
