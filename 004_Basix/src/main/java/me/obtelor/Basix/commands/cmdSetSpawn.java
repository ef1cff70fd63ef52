/*
 * Records the caller's position as the server spawn for /setSpawn, storing it under
 * locations.spawn in the plugin's config and saving the config. The spawn command reads this same
 * key and teleports only once it exists. Console senders and players without basix.setSpawn are
 * stopped before anything is written.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdSetSpawn implements CommandExecutor {
	private final main plugin;

	public cmdSetSpawn(main plugin) {
		this.plugin = plugin;
	}

	player_sendMessage msg = new player_sendMessage();

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (cmd.getName().equalsIgnoreCase("setSpawn")) {
			// Player Only Permission
			if (!(sender instanceof Player)) {
				sender.sendMessage("[Basix] That command cant be executed from the console!");
				return true;
			}
			Player p = (Player) sender;

			// Permission
			if (!(p.hasPermission("basix.setSpawn"))) {
				msg.sendMsg(p,
						"§4Sorry, but you dont have permission to use this command!");
				return true;
			}

			if (sender instanceof Player) {
				// Save the spawn location
				Location sL = p.getLocation();
				// Any earlier spawn is replaced, since only one key is used.
				plugin.getConfig().set("locations.spawn", sL);
				msg.sendMsg(p, "You set a new spawnpoint!");
			} else {
				// Console sender
				System.out.println("[Basix] This command can only be executed as player.");
			}
			plugin.saveConfig();
			return true;
		}
		return true;
	} // commands
}
