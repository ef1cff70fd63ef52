/*
 * Stores the player's current position as their home for /sethome, under players.<name>.home in
 * the plugin's config, and writes the config out right after. Only players with basix.sethome can
 * use it, and console senders are refused.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdSetHome implements CommandExecutor {
	private final main plugin;

	public cmdSetHome(main plugin) {
		this.plugin = plugin;
	}

	player_sendMessage msg = new player_sendMessage();

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (cmd.getName().equalsIgnoreCase("sethome")) {
			// Player Only Permission
			if (!(sender instanceof Player)) {
				sender.sendMessage("[Basix] That command cant be executed from the console!");
				return true;
			}
			Player p = (Player) sender;

			// Permission
			if (!(p.hasPermission("basix.sethome"))) {
				msg.sendMsg(p,
						"§4Sorry, but you dont have permission to use this command!");
				return true;
			}

			// Save the home location
			Location sL = p.getLocation();
			// Running it again overwrites the earlier home kept for the same name.
			plugin.getConfig().set("players." + p.getName() + ".home", sL);
			msg.sendMsg(p, "You set a new homepoint!");
			// Without saveConfig the change stays only in the in-memory config.
			plugin.saveConfig();

			return true;
		}
		return true;
	} // commands
}
