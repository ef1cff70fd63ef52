/*
 * Sets the food level to full for the sender or for a named online player. basix.feed is checked
 * first for every caller, and naming a target also needs basix.feed.others. The console can only
 * use the named form, since the no-argument form needs a Player.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdFeed implements CommandExecutor {
	@SuppressWarnings("unused")
	private final main plugin;

	public cmdFeed(main plugin) {
		this.plugin = plugin;
	}
	
	player_sendMessage msg = new player_sendMessage();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("feed")) {
			
			if(sender.hasPermission("basix.feed")) {
				
				if(args.length == 0) {
					
					if (!(sender instanceof Player)) {
			            sender.sendMessage("[Basix] That command cant be executed from the console!");
			            return true;
			        }
					Player p = (Player) sender;
					// 20 is the top of the food bar; only the food level is set, so saturation is
					// left as it was.
					p.setFoodLevel(20);
					msg.sendMsg(p, "You have been feeded.");
					
					

				} else {
					if(sender.hasPermission("basix.feed.others")) {

						Player z = Bukkit.getServer().getPlayer(args[0]);
						if(z == null) {
							sender.sendMessage("§cThat player is not online, sorry.");
							return true;
						}
						
						z.setFoodLevel(20);
						// The sender, who may be the console, is told first and the target second;
						// when a player feeds themselves by name, both messages reach them.
						msg.sendMsg(sender, "§6"+ z.getName() + "§r was feeded.");
						msg.sendMsg(z,"You have been feeded.");
						
					} else {
						msg.sendMsg(sender, "§4Sorry, but you dont have permission to use this command!");
						return true;
					}
				}
			} else {
				msg.sendMsg(sender, "§4Sorry, but you dont have permission to use this command!");
			}
			return true;
		}
		return true;
	}
}
