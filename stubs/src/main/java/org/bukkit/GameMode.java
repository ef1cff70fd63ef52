package org.bukkit;

/**
 * Stand-in for Bukkit's game modes (stubs/, see the README).
 */
public enum GameMode {
	SURVIVAL, CREATIVE
}
