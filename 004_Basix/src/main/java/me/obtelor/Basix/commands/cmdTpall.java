/*
 * Gathers every online player at the caller's position for /tpall, for players holding
 * basix.tpall. Each one, the caller included, is teleported and messaged, and the caller then gets
 * the count. Giving any argument makes the command do nothing, though it still returns true.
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

public class cmdTpall implements CommandExecutor {
	private main plugin;

	public cmdTpall(main plugin) {
		this.plugin = plugin;
	}

	player_sendMessage msg = new player_sendMessage();

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (cmd.getName().equalsIgnoreCase("tpall")) {
			// Player Only Permission
			if (!(sender instanceof Player)) {
				sender.sendMessage("[Basix] That command cant be executed from the console!");
				return true;
			}
			Player p = (Player) sender;

			// Permission
			if (!(p.hasPermission("basix.tpall"))) {
				msg.sendMsg(p,
						"§4Sorry, but you dont have permission to use this command!");
				return true;
			}
			// Amount of arguments
			if (args.length == 0) {
				int i = 0;
				// Loop
				for (Player all : Bukkit.getServer().getOnlinePlayers()) {
					// i counts everyone moved, so with the caller and two others online the
					// summary reports 3.
					i++;
					// The caller's location is read again on each pass, and the caller is also
					// teleported onto their own spot.
					Location l = p.getLocation();
					all.teleport(l);
					msg.sendMsg(all,
							"You have been teleported to §6" + p.getName());
				}
				msg.sendMsg(p, "All §a" + i
						+ "§rplayers on the server have been teleported to you.");
			}
			return true;
		}
		return true;
	} // commands
}
