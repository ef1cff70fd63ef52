/*
 * Opens an ender chest inventory for the sender: their own when /enderchest has no arguments, or
 * that of an online player named by the first argument. Only players may use it, and
 * basix.enderchest gates both forms; arguments after the first are ignored.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdEnderchest implements CommandExecutor {
	private main plugin;

	public cmdEnderchest(main plugin) {
		this.plugin = plugin;
	}
	
	player_sendMessage msg = new player_sendMessage();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("enderchest")) {
			
			if (!(sender instanceof Player)) {
	            sender.sendMessage("[Basix] That command cant be executed from the console!");
	            return true;
	        }
			Player p = (Player) sender;
			
			if(p.hasPermission("basix.enderchest")) {

				if(args.length == 0) {
					p.openInventory(p.getEnderChest());
					msg.sendMsg(p, "This is your enderchest.");
				} else {
					// Bukkit's getPlayer matches online players only, so an offline or unknown
					// name yields null and the command stops here before any inventory opens.
					Player z = Bukkit.getServer().getPlayer(args[0]);
					if(z == null) {
						sender.sendMessage("§cThat player is not online, sorry.");
						return true;
					}
					//Opens enderchest
					p.openInventory(z.getEnderChest());
					msg.sendMsg(p, "This is §6" + z.getName() + "§r's enderchest.");
				}
			} else {
				msg.sendMsg(p, "§4Sorry, but you dont have permission to use this command!");
			}
			return true;
		}
		return true;
	}

}
