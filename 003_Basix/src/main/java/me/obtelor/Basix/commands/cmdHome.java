/*
 * Handles the home command: a permitted player is teleported to the location cmdSetHome stored
 * under their name in the config.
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
	public cmdHome(main plugin){
		this.plugin = plugin;
	}
	player_sendMessage msg = new player_sendMessage();
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("home")) {
        		Player p = (Player) sender;
        		if(!p.hasPermission("basix.home")) {
                  		  msg.sendMsg(p, "§4Sorry, but you dont have permission to use this command!");
                  		  return true;
                  	  }
				// The value sits at "players.<name>.home" as a serialized Location, which the
				// config turns back into a Location object, so the cast holds for homes written by
				// cmdSetHome.
				Location home = (Location)plugin.getConfig().get("players." + p.getName() + ".home");
				// No home set yet
				if(home == null) {
					msg.sendMsg(p, "You have no homepoint set!");
					return true;
				}
				p.teleport(home);
				msg.sendMsg(p, "Welcome home!");
				plugin.saveConfig();
         }
  		return true;
  }
}
