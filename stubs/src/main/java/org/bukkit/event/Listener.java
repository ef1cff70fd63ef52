package org.bukkit.event;

/**
 * Stand-in for Bukkit's Listener (stubs/, see the README).
 */
public interface Listener {
}
