/*
 * Opens an inventory view for /seeinv to a sender holding basix.seeinv. With no argument it shows
 * the sender's own inventory; otherwise it shows the inventory of the online player named by the
 * first argument. Console senders and players lacking the permission are turned away first, and
 * every path returns true.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdSeeInv implements CommandExecutor {
	private main plugin;

	public cmdSeeInv(main plugin) {
		this.plugin = plugin;
	}

	player_sendMessage msg = new player_sendMessage();

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (cmd.getName().equalsIgnoreCase("seeinv")) {
			// Player Only Permission
			if (!(sender instanceof Player)) {
				sender.sendMessage("[Basix] That command cant be executed from the console!");
				return true;
			}
			Player p = (Player) sender;
			// Permission
			if (!(p.hasPermission("basix.seeinv"))) {
				msg.sendMsg(p,
						"§4Sorry, but you dont have permission to use this command!");
				return true;
			}

			// Arguments after the first are ignored.
			if (args.length == 0) {
				p.openInventory(p.getInventory());
				msg.sendMsg(p, "This is inventory.");
			} else {
				// getPlayer returns null when no online player matches the name, and the command
				// then ends with a notice.
				Player z = Bukkit.getServer().getPlayer(args[0]);
				// Offline
				if (z == null) {
					sender.sendMessage("§cThat player is not online, sorry.");
					return true;
				}
				p.openInventory(z.getInventory());

				msg.sendMsg(p,
						"This is §6" + z.getName()
								+ "§r's inventory.§cYou cant take or drop items into that inventory!");
			}
			return true;
		}
		return true;
	} // commands
}
