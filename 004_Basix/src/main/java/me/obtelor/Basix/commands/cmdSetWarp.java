/*
 * Creates or replaces a named warp for /setwarp at the caller's position, storing it under
 * warps.<name>.location in the plugin's config and saving at once. Exactly one argument, the warp
 * name, is accepted, and any other count gets an error message. The warp and warps commands read
 * the same warps section.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdSetWarp implements CommandExecutor {
	private final main plugin;

	public cmdSetWarp(main plugin) {
		this.plugin = plugin;
	}

	player_sendMessage msg = new player_sendMessage();

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (cmd.getName().equalsIgnoreCase("setwarp")) {
			// Player Only Permission
			if (!(sender instanceof Player)) {
				sender.sendMessage("[Basix] That command cant be executed from the console!");
				return true;
			}
			Player p = (Player) sender;

			// Permission
			if (!(p.hasPermission("basix.setwarp"))) {
				msg.sendMsg(p,
						"§4Sorry, but you dont have permission to use this command!");
				return true;
			}
			// Save the warp location
			if (args.length == 1) {
				Location sL = p.getLocation();
				// A name already in use is overwritten, and a name containing a dot nests deeper,
				// because dots separate config path parts.
				plugin.getConfig().set("warps." + args[0] + ".location", sL);
				msg.sendMsg(p, "New warp point created: §6" + args[0]);
				plugin.saveConfig();
				return true;
			}

			else {
				msg.sendMsg(p,
						"§4Sorry, but you need to enter one argument!");
				return true;
			}
		}
		return true;
	} // commands
}
