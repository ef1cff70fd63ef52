/*
 * Pulls one online player to the caller for /tphere, for players with basix.tphere. The first
 * argument names the target and any further arguments are ignored; with none the caller is asked
 * for one. The target is looked up by name, both sides are messaged, and then the target is
 * teleported to the caller's current location.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class cmdTphere implements CommandExecutor {
	private final main plugin;

	public cmdTphere(main plugin) {
		this.plugin = plugin;
	}

	player_sendMessage msg = new player_sendMessage();

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (cmd.getName().equalsIgnoreCase("tphere")) {
			// Player Only Permission
			if (!(sender instanceof Player)) {
				sender.sendMessage("[Basix] That command cant be executed from the console!");
				return true;
			}
			Player p = (Player) sender;

			// Permission
			if (!(p.hasPermission("basix.tphere"))) {
				msg.sendMsg(p,
						"§4Sorry, but you dont have permission to use this command!");
				return true;
			}
			// Amount of arguments
			if (args.length == 0) {
				msg.sendMsg(p,
						"§4Please enter at least 1 argumet.");
			} else {
				// A null from getPlayer means no online player matched, and the command stops
				// before any message or move.
				Player z = Bukkit.getServer().getPlayer(args[0]);
				// Offline
				if (z == null) {
					sender.sendMessage("§cThat player is not online, sorry.");
					return true;
				}
				//msg
				msg.sendMsg(p, "§6" + z.getName() + "§r was teleported to you.");
				msg.sendMsg(z, "You have been teleported to.§6" + p.getName());
				//teleport
				z.teleport(p.getLocation());
			}
			return true;
		}
		return true;
	} // commands
}
