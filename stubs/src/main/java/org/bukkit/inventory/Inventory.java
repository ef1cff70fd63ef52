package org.bukkit.inventory;

/**
 * Stand-in for a Bukkit inventory window (stubs/, see the README): only its title, which tells what it shows.
 */
public class Inventory {
	private final String title;

	public Inventory(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
