/*
 * Sets the time of the world the sending player is in: /day and /night each check their own
 * permission, set a fixed world time and confirm through player_sendMessage, which adds the
 * [Basix] tag. A sender without the permission gets the refusal and the world time is left
 * unchanged.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /day and /night: sets the time of the sender's world.
 */
public class cmdDaytime implements CommandExecutor {
	private final main plugin;

	public cmdDaytime(main plugin) {
		this.plugin = plugin;
	}

	player_sendMessage msg = new player_sendMessage();

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (cmd.getName().equalsIgnoreCase("day")) {
			Player p = (Player) sender;

			// Permission
			if (!(p.hasPermission("basix.day"))) {
				msg.sendMsg(p,
						"§4Sorry, but you dont have permission to use this command!");
				return true;
			}
			// commandsTest reads this exact value back from the world after /day, and 13000 after
			// /night.
			p.getWorld().setTime(1000);
			msg.sendMsg(p, "The time was set to §6day.");
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("night")) {
			Player p = (Player) sender;

			// Permission
			if (!(p.hasPermission("basix.night"))) {
				msg.sendMsg(p,
						"§4Sorry, but you dont have permission to use this command!");
				return true;
			}
			p.getWorld().setTime(13000);
			msg.sendMsg(p, "The time was set to §6night.");
			return true;
		}
		// Any other command name reaching this executor returns true with no reply, so no usage
		// line is printed.
		return true;
	} // commands
}
