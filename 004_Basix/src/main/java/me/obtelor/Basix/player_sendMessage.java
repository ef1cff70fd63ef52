package me.obtelor.Basix;

import org.bukkit.entity.Player;

/**
 * Sends a player a message behind the plug-in's tag.
 */
public class player_sendMessage {
	public void sendMsg(Player p, String msg) {
		p.sendMessage("[Basix] " + msg);
	}
}
