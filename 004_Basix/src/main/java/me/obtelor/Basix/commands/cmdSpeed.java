/*
 * Sets the caller's flying speed for /speed from a number given as the first argument, for players
 * with basix.speed. The parsed value is scaled to a tenth and applied only when it lands between 0
 * and 1; outside that range the sender gets an error and the speed stays unchanged. With no
 * argument nothing happens and true is returned.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdSpeed implements CommandExecutor {
	private main plugin;

	public cmdSpeed(main plugin) {
		this.plugin = plugin;
	}

	player_sendMessage msg = new player_sendMessage();

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (cmd.getName().equalsIgnoreCase("speed")) {
			// Player Only Permission
			if (!(sender instanceof Player)) {
				sender.sendMessage("[Basix] That command cant be executed from the console!");
				return true;
			}
			Player p = (Player) sender;
			// Permission
			if (!(p.hasPermission("basix.speed"))) {
				msg.sendMsg(p,
						"§4Sorry, but you dont have permission to use this command!");
				return true;
			}
			// Amount of arguments
			if (args.length > 0) {
				// The argument is divided by 10, so "5" gives 0.5 and "10" gives 1.0. Text that is
				// not a number gets the usage.
				float speed;
				try {
					speed = Float.valueOf(args[0]) / 10;
				} catch (NumberFormatException e) {
					return false;
				}
				// Valid Argument Range
				if (speed >= 0 && speed <= 1) {
					msg.sendMsg(p,
							"§rFlying speed was set to §a " + speed);
					p.setFlySpeed(speed);
					return true;
				}
				sender.sendMessage("§4You have specified an argument out of range!");
			}
			return true;
		}
		return true;
	}
}
