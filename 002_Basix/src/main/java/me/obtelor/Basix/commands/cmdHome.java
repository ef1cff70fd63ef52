/*
 * Teleports a player to the Location saved in the plugin config under "players.<name>.home", the
 * same key that cmdSetHome writes. A sender without "basix.home" gets a refusal. A console sender
 * gets a line on standard output instead of a teleport. A player with no saved entry gets a
 * message and is not moved. Every branch returns true.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdHome implements CommandExecutor {
	
	private final main plugin;
	
	public cmdHome(main plugin) {
        this.plugin = plugin;
    }
	
	/**
	 * Sends each chat reply below to the sender passed in, whether that is a player or the
	 * console.
	 */
	player_sendMessage msg = new player_sendMessage();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("home")){
			if (!sender.hasPermission("basix.home")) {
				msg.sendMsg(sender, ChatColor.DARK_RED + "Sorry, but you dont have permission to use this command!");
				return true;
			}
			if (sender instanceof Player) {
				Player p = (Player) sender;
				// The key is built from the player's current name, so only an entry stored under
				// that exact name is found.
				if (!this.plugin.getConfig().contains("players." + p.getName() + ".home")) {
					msg.sendMsg(p, "You have no homepoint set!");
					return true;
				}
				// The cast relies on the config value having been stored as a Location, which is
				// what cmdSetHome stores.
				p.teleport((Location) this.plugin.getConfig().get("players." + p.getName() + ".home"));
				msg.sendMsg(p, "Welcome home!");
			}else {
				System.out.println("[Basix] This command can only be executed as player.");
			}
			// Runs for the teleport and console branches; the early returns above skip it.
			this.plugin.saveConfig();
			return true;
		}else {
			// Returning true for other names stops Bukkit from printing the command's usage text.
			return true;
		}
	} 
}
