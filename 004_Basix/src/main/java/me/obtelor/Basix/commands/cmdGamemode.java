/*
 * One executor serves both /creative and /survival and picks the mode from the registered command
 * name rather than the typed label, so aliases land in the same branch. The two branches mirror
 * each other: each has its own permission, a no-argument form that switches the sender, and a form
 * whose first argument names an online player to switch. Any other command name falls through and
 * is answered with true.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdGamemode implements CommandExecutor {

	player_sendMessage msg = new player_sendMessage();

	private final main plugin;
	
	public cmdGamemode(main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("creative")) {
			
			if(sender.hasPermission("basix.creative")) {
				
				// With no arguments the sender must be a Player, so the console has to name a
				// target.
				if(args.length == 0) {
					
					if (!(sender instanceof Player)) {
			            sender.sendMessage("[Basix] That command cant be executed from the console!");
			            return true;
			        }
					Player p = (Player) sender;
					// The confirmation is sent before setGameMode, so it goes out even when the
					// player is already in creative and nothing changes.
					msg.sendMsg(p, "§rGamemode changed to.§a Creative.");
					p.setGameMode(GameMode.CREATIVE);
					
				} else {

						Player z = Bukkit.getServer().getPlayer(args[0]);
						if(z == null) {
							sender.sendMessage("§cThat player is not online, sorry.");
							return true;
						}
						
						msg.sendMsg(sender, "§6" + z.getName() + "§r's Gamemode was changed to §6 Creative.");	
						msg.sendMsg(z,"Your Gamemode was changed to §6Creative.");
						z.setGameMode(GameMode.CREATIVE);
				}
			} else {
				msg.sendMsg(sender, "§4Sorry, but you dont have permission to use this command!");
			}
			return true;
		}
		
		// Reached only when the name is not creative, because the branch above always returns.
		if(cmd.getName().equalsIgnoreCase("survival")) {
			
			if(sender.hasPermission("basix.survival")) {
				
				if(args.length == 0) {
					
					if (!(sender instanceof Player)) {
			            sender.sendMessage("[Basix] That command cant be executed from the console!");
			            return true;
			        }
					Player p = (Player) sender;
					msg.sendMsg(p, "§rGamemode changed to.§a Survival.");
					p.setGameMode(GameMode.SURVIVAL);
					
				} else {

						Player z = Bukkit.getServer().getPlayer(args[0]);
						if(z == null) {
							sender.sendMessage("§cThat player is not online, sorry.");
							return true;
						}
						
						msg.sendMsg(sender, "§6" + z.getName() + "§r's Gamemode was changed to §6 Survival.");	
						msg.sendMsg(z,"Your Gamemode was changed to §6Survival.");
						z.setGameMode(GameMode.SURVIVAL);
				}
			} else {
				msg.sendMsg(sender, "§4Sorry, but you dont have permission to use this command!");
			}
			return true;
		}
		return true;
	}
}
