/*
 * Lists the names of all saved warps for /warps to a player with basix.warps, reading the
 * top-level keys of the warps section of the plugin's config. Each name gets a gold colour code
 * and each comma a reset, so warps a and b show as gold a, a reset comma, then gold b. When there
 * is no warps section, the player is told there are none.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class cmdWarps implements CommandExecutor {
	private final main plugin;

	public cmdWarps(main plugin) {
		this.plugin = plugin;
	}

	player_sendMessage msg = new player_sendMessage();

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (cmd.getName().equalsIgnoreCase("warps")) {
			// Player Only Permission
			if (!(sender instanceof Player)) {
				sender.sendMessage("[Basix] That command cant be executed from the console!");
				return true;
			}
			Player p = (Player) sender;

			// Permission
			if (!(p.hasPermission("basix.warps"))) {
				msg.sendMsg(p,
						"§4Sorry, but you dont have permission to use this command!");
				return true;
			}
			// Exists
			if ((plugin.getConfig().contains("warps"))) {
				// Set the message
				msg.sendMsg(p, "Warps: §6" + String.join("§r, §6", plugin.getConfig().getConfigurationSection("warps").getKeys(false)));
				return true;
			}

			else {
				msg.sendMsg(p,
						"§cThere are no warps.");
				return true;
			}
		}
		return true;
	} // commands
}
