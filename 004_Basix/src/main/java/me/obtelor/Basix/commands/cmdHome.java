/*
 * Teleports a player to a home location stored in the plugin config under players.<name>.home,
 * keyed by the player's current name. Only players with basix.home may use it, and a missing entry
 * is reported instead of moving the player.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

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
	
	player_sendMessage msg = new player_sendMessage();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		

		if(cmd.getName().equalsIgnoreCase("home")) {
			
			if (!(sender instanceof Player)) {
	            sender.sendMessage("[Basix] That command cant be executed from the console!");
	            return true;
	        }
			Player p = (Player) sender;
			
			if(p.hasPermission("basix.home")) {

				// The entry is read as a serialized Location and cast; if there is no entry the
				// result is null, which is handled just below.
				Location home = (Location) plugin.getConfig().get("players." + p.getName() + ".home");
				if(home == null) {
					msg.sendMsg(p, "§cYou have not set a home yet.");
					return true;
				}
				p.teleport(home);
				
				msg.sendMsg(p, "Welcome home!");
				plugin.saveConfig();
			} else {
				msg.sendMsg(p, "§4Sorry, but you dont have permission to use this command!");
			}
			return true;
		}
		return true;
	}
}
