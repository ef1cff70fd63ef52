/*
 * Answers /online for a player holding basix.online by walking the server's online players once,
 * counting them and building one comma-separated name line. Operators are coloured red and
 * everyone else white, each colour code placed right before its name. The count goes out through
 * msg.sendMsg and the name line through a plain sendMessage. Console senders are refused before
 * permissions are checked, and each path returns true.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdOnline implements CommandExecutor {
	private main plugin;

	public cmdOnline(main plugin) {
		this.plugin = plugin;
	}

	player_sendMessage msg = new player_sendMessage();

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (cmd.getName().equalsIgnoreCase("online")) {
			// Player Only Permission
			if (!(sender instanceof Player)) {
				sender.sendMessage("[Basix] That command cant be executed from the console!");
				return true;
			}
			Player p = (Player) sender;
			// Permission
			if (!(p.hasPermission("basix.online"))) {
				msg.sendMsg(p,
						"§4Sorry, but you dont have permission to use this command!");
				return true;
			}
			String players = "";
			int amount = 0;
			for (Player all : plugin.getServer().getOnlinePlayers()) {
				amount++;
				// Only the first name skips the separator, so an operator A followed by a player B
				// gives red A, a comma and space, then white B.
				if (players == "") {
					if (all.isOp()) {
						players = ChatColor.RED + all.getName();
					} else {
						players = ChatColor.WHITE + all.getName();
					}
				} else {
					players = players + ", ";
					if (all.isOp()) {
						players = players + ChatColor.RED + all.getName();
					} else {
						players = players + ChatColor.WHITE + all.getName();
					}
				}
			}
			msg.sendMsg(p, "There are §2" + amount + " players online:");
			p.sendMessage(players);
			return true;
		}
		return true;
	} // commands
}
