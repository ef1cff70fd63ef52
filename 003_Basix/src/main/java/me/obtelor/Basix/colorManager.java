/*
 * Converts ampersand codes such as "&a" in a string into Bukkit ChatColor sequences, so config
 * values, prefixes and chat text can be typed with colors.
 */
package me.obtelor.Basix;

import org.bukkit.ChatColor;

public class colorManager {
	/**
	 * Each replace works on the previous result and swaps every occurrence, so "&6Gold &rplain"
	 * returns gold text then a reset; codes not listed here stay as typed.
	 */
	public String toColor(String m) {
		m = m.replace("&0", "" + ChatColor.BLACK);
		m = m.replace("&1", "" + ChatColor.DARK_BLUE);
		m = m.replace("&2", "" + ChatColor.DARK_GREEN);
		m = m.replace("&3", "" + ChatColor.DARK_AQUA);
		m = m.replace("&4", "" + ChatColor.DARK_RED);
		m = m.replace("&5", "" + ChatColor.DARK_PURPLE);
		m = m.replace("&6", "" + ChatColor.GOLD);
		m = m.replace("&7", "" + ChatColor.GRAY);
		m = m.replace("&8", "" + ChatColor.DARK_GRAY);
		m = m.replace("&9", "" + ChatColor.BLUE);
		m = m.replace("&a", "" + ChatColor.GREEN);
		m = m.replace("&b", "" + ChatColor.AQUA);
		m = m.replace("&c", "" + ChatColor.RED);
		m = m.replace("&d", "" + ChatColor.LIGHT_PURPLE);
		m = m.replace("&e", "" + ChatColor.YELLOW);
		m = m.replace("&f", "" + ChatColor.WHITE);
		m = m.replace("&r", "" + ChatColor.RESET);
		m = m.replace("&k", "" + ChatColor.MAGIC);
		m = m.replace("&m", "" + ChatColor.STRIKETHROUGH);
		m = m.replace("&o", "" + ChatColor.ITALIC);
		m = m.replace("&n", "" + ChatColor.UNDERLINE);
		return m;
	}
}
