/*
 * Handles /heal. After the basix.heal permission check, a bare command restores the sender's own
 * health. With one argument it looks up a player by name, restores their health and tells both the
 * sender and that player. main's addCmd wrapper runs it only while the plugin's enabled flag is
 * set.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdHeal implements CommandExecutor{
	
	private final main plugin;
	public cmdHeal(main plugin) {
		this.plugin = plugin;
	}	
	
	player_sendMessage msg = new player_sendMessage();
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("heal")){
			if(!sender.hasPermission("basix.heal")){
				msg.sendMsg(sender, ChatColor.DARK_RED + "Sorry, but you dont have permission to use this command!");
				return true;
			}
			if(args.length == 0){
				Player p = (Player)sender;
				// Health is set to the fixed value 20.0 rather than read from the player's
				// maximum.
				p.setHealth(20.0);
				msg.sendMsg(p, "You have been healed.");
			}else{		
				Player z = Bukkit.getServer().getPlayer(args[0]);
				if(z != null && z.isOnline() == true){
					z.setHealth(20.0);
					msg.sendMsg(sender, ChatColor.GOLD + z.getName() + ChatColor.RESET + " was healed.");
					msg.sendMsg(z, "You have been healed.");
				}else{
					// The name shown is the player's own when the lookup found them, and the
					// argument as typed otherwise.
					msg.sendMsg(sender, ChatColor.DARK_RED + (z != null ? z.getName() : args[0]) + ChatColor.RESET + " seems to be offline.");
				}
			}
			return true;
		}
		return true;
	}
}
