package me.obtelor.Basix;

import org.bukkit.command.CommandSender;

/**
 * Sends a player, or the console, a message behind the plug-in's tag.
 */
public class player_sendMessage {
	public void sendMsg(CommandSender p, String msg) {
		p.sendMessage("[Basix] " + msg);
	}
}
