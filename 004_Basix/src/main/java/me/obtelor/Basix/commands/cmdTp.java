/*
 * Teleports players for /tp and picks the form by argument count. One name moves the caller to
 * that online player under basix.tp; two names move the first player to the second under
 * basix.tp.others. Any other count does nothing and still returns true, as do console senders, who
 * only get a line on standard output. A null getPlayer result for any name stops the command with
 * the same not-online notice.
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
public class cmdTp implements CommandExecutor {
	private final main plugin;

	public cmdTp(main plugin) {
		this.plugin = plugin;
	}

	player_sendMessage msg = new player_sendMessage();

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (cmd.getName().equalsIgnoreCase("tp")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				// /tp args[0]
				if (args.length == 1) {
					// Permission
					if (!(p.hasPermission("basix.tp"))) {
						msg.sendMsg(p,
								"§4Sorry, but you dont have permission to use this command!");
						return true;
					}
					Player z = Bukkit.getServer().getPlayer(args[0]);
					// Offline
					if (z == null) {
						sender.sendMessage("§cThat player is not online, sorry.");
						return true;
					}

					// teleport command
					p.teleport(z.getLocation());
					msg.sendMsg(p, "You have been teleported to §6"
							+ z.getName());
					// /tp args[0] args[1]
				} else if (args.length == 2) {
					// Permission
					if (!(p.hasPermission("basix.tp.others"))) {
						msg.sendMsg(p,
								"§4Sorry, but you dont have permission to use this command!");
						return true;
					}
					Player z = Bukkit.getServer().getPlayer(args[0]);
					Player y = Bukkit.getServer().getPlayer(args[1]);
					// Offline
					if (z == null) {
						sender.sendMessage("§cThat player is not online, sorry.");
						return true;
					}
					if (y == null) {
						sender.sendMessage("§cThat player is not online, sorry.");
						return true;
					}

					// teleport command
					z.teleport(y.getLocation());
					msg.sendMsg(p, "You teleported §6" + z.getName() + "§r to §6"
							+ y.getName());
					msg.sendMsg(z, "You were teleported to §6" + y.getName());
				}

			} else {
				// Console sender
				System.out
						.println("[Basix] This command can only be executed as player.");
			}

			return true;
		}

		return true;
	} // commands
}
