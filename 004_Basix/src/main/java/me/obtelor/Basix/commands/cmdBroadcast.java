/*
 * Handles the broadcast command only for a sender that holds basix.broadcast. Its arguments are
 * joined with single spaces, their "&" codes are turned into colours by colorManager, and the text
 * goes to everyone behind a gold tag. Returning false when there are no arguments makes the server
 * show the command's usage line, which commandsTest expects as "/broadcast <text>".
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.colorManager;
import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /broadcast <text...>: sends the text, with its "&" codes as colours, to everyone.
 */
public class cmdBroadcast implements CommandExecutor {
	private final main plugin;

	public cmdBroadcast(main plugin) {
		this.plugin = plugin;
	}

	player_sendMessage msg = new player_sendMessage();
	colorManager cm = new colorManager();

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (cmd.getName().equalsIgnoreCase("broadcast")) {
			Player p = (Player) sender;

			// Permission
			if (!(p.hasPermission("basix.broadcast"))) {
				msg.sendMsg(p,
						"§4Sorry, but you dont have permission to use this command!");
				return true;
			}
			// Amount of arguments
			if (args.length == 0) {
				return false;
			}
			// Example: "/broadcast &chello all" gives args ["&chello", "all"], which join to
			// "&chello all" and go out as "§6[Broadcast]§r §chello all".
			Bukkit.broadcastMessage("§6[Broadcast]§r " + cm.toColor(String.join(" ", args)));
			return true;
		}
		// Any other command name routed to this executor is accepted with no reply, so no usage
		// line appears.
		return true;
	} // commands
}
