package me.obtelor.Basix;

/**
 * The plug-in's switches, which main reads and sets: enabled gates main's commands, alwaysDay the timer task.
 */
public class plugin {
	public boolean enabled = true;
	public boolean alwaysDay = false;
}
