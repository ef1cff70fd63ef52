package me.obtelor.Basix;

/**
 * The plug-in's switches, which main reads and sets: enabled gates every command but enable and disable,
 * alwaysDay the timer task, which reads it on the timer's thread.
 */
public class plugin {
	public boolean enabled = true;
	public volatile boolean alwaysDay = false;
}
