package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /setprefix <player> <prefix>, which stores the prefix that the chat handler shows, and /clearchat.
 */
public class cmdChatManager implements CommandExecutor {
	private final main plugin;

	public cmdChatManager(main plugin) {
		this.plugin = plugin;
	}

	player_sendMessage msg = new player_sendMessage();

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (cmd.getName().equalsIgnoreCase("setprefix")) {
			Player p = (Player) sender;

			// Permission
			if (!(p.hasPermission("basix.setprefix"))) {
				msg.sendMsg(p,
						"§4Sorry, but you dont have permission to use this command!");
				return true;
			}
			// Amount of arguments
			if (args.length != 2) {
				return false;
			}
			// The chat handlers read player.<name>.prefix; "default" is the entry for players without one.
			plugin.getConfig().set("player." + args[0] + ".prefix", args[1]);
			plugin.saveConfig();
			msg.sendMsg(p, "The prefix of §6" + args[0] + "§r was set to: " + args[1]);
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("clearchat")) {
			Player p = (Player) sender;

			// Permission
			if (!(p.hasPermission("basix.clearchat"))) {
				msg.sendMsg(p,
						"§4Sorry, but you dont have permission to use this command!");
				return true;
			}
			// Empty lines push the old chat out of view
			for (Player all : Bukkit.getServer().getOnlinePlayers()) {
				for (int i = 0; i < 100; i++) {
					all.sendMessage("");
				}
				msg.sendMsg(all, "The chat was cleared by §6" + p.getName());
			}
			return true;
		}
		return true;
	} // commands
}
