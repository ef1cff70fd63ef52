/*
 * Handles /kill the same way cmdHeal handles /heal, but sets health to 0.0. With the basix.kill
 * permission, a bare command kills the sender, and one argument kills the named player. Both the
 * sender and the victim are told.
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

public class cmdKill implements CommandExecutor{
	
	private final main plugin;

	public cmdKill(main plugin) {
		this.plugin = plugin;
	}	
	
	player_sendMessage msg = new player_sendMessage();
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("kill")){
			if(!sender.hasPermission("basix.kill")){
				msg.sendMsg(sender, ChatColor.DARK_RED + "Sorry, but you dont have permission to use this command!");
				return true;
			}
			if(args.length == 0){
				Player p = (Player)sender;
				// The confirmation is sent after health reaches zero.
				p.setHealth(0.0);
				msg.sendMsg(p, "You have been killed.");
			}else{		
				Player z = Bukkit.getServer().getPlayer(args[0]);
				// Here only a failed lookup counts as offline; a found player is killed without
				// the isOnline check that /heal makes.
				if(z == null){
					msg.sendMsg(sender, ChatColor.DARK_RED + args[0] + ChatColor.RESET + " seems to be offline.");
					return true;
				}
				z.setHealth(0.0);
				msg.sendMsg(sender, ChatColor.GOLD + z.getName() + ChatColor.RESET + " was killed.");
				msg.sendMsg(z, "You have been killed.");
			}
			return true;
		}
		return true;
	}
}
