/*
 * Kills the sender or a named online player by setting their health to zero. basix.kill is checked
 * for everyone first, and basix.kill.others is also needed when a name is given. The console can
 * only use the named form, since the no-argument form needs a Player.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdKill implements CommandExecutor {
	private final main plugin;

	public cmdKill(main plugin) {
		this.plugin = plugin;
	}
	
	player_sendMessage msg = new player_sendMessage();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("kill")) {
			
			if(sender.hasPermission("basix.kill")) {
				
				if(args.length == 0) {
					
					if (!(sender instanceof Player)) {
			            sender.sendMessage("[Basix] That command cant be executed from the console!");
			            return true;
			        }
					Player p = (Player) sender;
					// At health 0 the server treats the player as dead, so normal death handling
					// such as drops and respawn follows.
					p.setHealth(0);
					msg.sendMsg(p, "You have been killed.");
					
					

				} else {
					if(sender.hasPermission("basix.kill.others")) {

						Player z = Bukkit.getServer().getPlayer(args[0]);
						if(z == null) {
							sender.sendMessage("§cThat player is not online, sorry.");
							return true;
						}
						
						z.setHealth(0);
						// The sender, who may be the console, is told before the target.
						msg.sendMsg(sender, "§6"+ z.getName() + "§r was killed.");	
						msg.sendMsg(z,"You have been killed.");
						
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
