/*
 * Teleports to the stored spawn for /spawn. With no argument the caller goes there under
 * basix.spawn; with a player name as the first argument that online player is sent there under
 * basix.spawn.others. The location comes from locations.spawn in the plugin's config, which
 * setSpawn writes, and nothing moves until it is set. Console senders only get a line on standard
 * output.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdSpawn implements CommandExecutor {
	private final main plugin;

	public cmdSpawn(main plugin) {
		this.plugin = plugin;
	}

	player_sendMessage msg = new player_sendMessage();

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (cmd.getName().equalsIgnoreCase("spawn")) {

			if (sender instanceof Player) {
				Player p = (Player) sender;
				// Player Only Permission
				if (!(sender instanceof Player)) {
					sender.sendMessage("[Basix] That command cant be executed from the console!");
					return true;
				}
				// Teleport when a spawn exists
				if (plugin.getConfig().contains("locations.spawn")) {
					if (args.length == 0) {
						// Permission
						if (!(p.hasPermission("basix.spawn"))) {
							msg.sendMsg(p,
									"§4Sorry, but you dont have permission to use this command!");
							return true;
						}
						// The value is cast straight to Location, the type setSpawn stored there.
						p.teleport((Location) plugin.getConfig().get(
								"locations.spawn"));
						msg.sendMsg(p, "You have been teleported to the spawn.");

					} else {
						// Permission
						if (!(p.hasPermission("basix.spawn.others"))) {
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
						z.teleport((Location) plugin.getConfig().get(
								"locations.spawn"));
						// The caller and the moved player are each told; if they are the same
						// player, that player gets both messages.
						msg.sendMsg(p, "You have teleported §6" + z.getName()
								+ " §rto the spawn.");
						msg.sendMsg(z, "You have been teleported to the spawn.");
					}
				} else {
					// There isnt a spawnpoint set so far!
					msg.sendMsg(p, "§cSorry, but there was no spawnpoint set so far!");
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
