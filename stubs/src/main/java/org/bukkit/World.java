package org.bukkit;

/**
 * Stand-in for a Bukkit world (stubs/, see the README): a name and a time of day.
 */
public class World {
	private final String name;
	private volatile long time;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
