/*
 * Opens a virtual enchanting table for a player who runs /enchanttable and holds
 * basix.enchanttable, and otherwise tells the sender why nothing happened. Console senders are
 * turned away before the permission check, since only a Player can have an inventory view opened.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdEnchantTable implements CommandExecutor {
	private main plugin;

	public cmdEnchantTable(main plugin) {
		this.plugin = plugin;
	}
	
	player_sendMessage msg = new player_sendMessage();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		// Every path returns true, so Bukkit never prints the command's usage text.
		if(cmd.getName().equalsIgnoreCase("enchanttable")) {
			
			if (!(sender instanceof Player)) {
	            sender.sendMessage("[Basix] That command cant be executed from the console!");
	            return true;
	        }
			Player p = (Player) sender;
			
			if(p.hasPermission("basix.enchanttable")) {

				//Opens an enchanting table
				p.openEnchanting(null, true);
			} else {
				msg.sendMsg(p, "§4Sorry, but you dont have permission to use this command!");
			}
			return true;
		}
		return true;
	}

}
