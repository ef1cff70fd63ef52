/*
 * Teleports the caller to a named warp for /warp, for players with basix.warp. The first argument
 * is the warp name, looked up under warps.<name> in the plugin's config, the section setwarp
 * fills; extra arguments are ignored. A missing argument or an unknown name only gets an error
 * message.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdWarp implements CommandExecutor {
	private final main plugin;

	public cmdWarp(main plugin) {
		this.plugin = plugin;
	}

	player_sendMessage msg = new player_sendMessage();

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (cmd.getName().equalsIgnoreCase("warp")) {
			// Player Only Permission
			if (!(sender instanceof Player)) {
				sender.sendMessage("[Basix] That command cant be executed from the console!");
				return true;
			}
			Player p = (Player) sender;

			// Permission
			if (!(p.hasPermission("basix.warp"))) {
				msg.sendMsg(p,
						"§4Sorry, but you dont have permission to use this command!");
				return true;
			}
			// Amount of arguments
			if (args.length == 0) {
				msg.sendMsg(p,
						"§4Sorry, but you need to enter one argument!");
				return true;
			}
			// Exists
			if ((plugin.getConfig().contains("warps." + args[0]))) {
				p.teleport((Location) plugin.getConfig().get(
						"warps." + args[0] + ".location"));
				// Set the message
				msg.sendMsg(p, "Teleported to warp point: §6" + args[0]);
				return true;
			}

			else {
				msg.sendMsg(p,
						"§cSorry, but there is no warp-point with that name.");
				return true;
			}
		}
		return true;
	} // commands
}
