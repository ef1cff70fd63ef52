/*
 * Handles the sethome command: a permitted player's current location is stored as their home,
 * which cmdHome later reads back.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdSetHome implements CommandExecutor {
	
	private final main plugin;
	public cmdSetHome(main plugin){
		this.plugin = plugin;
	}
	player_sendMessage msg = new player_sendMessage();
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("sethome")) {
        	Player p = (Player) sender;
        	if(!p.hasPermission("basix.sethome")) {
          		  msg.sendMsg(p, "§4Sorry, but you dont have permission to use this command!");
          		  return true;
          	  }
         Location sL = p.getLocation();
          // Setting the path replaces any earlier home, so each player name keeps one home; the
          // key matches the one cmdHome reads.
          plugin.getConfig().set("players." + p.getName() + ".home", sL);
          msg.sendMsg(p, "You set a new homepoint!");
          // Saving at once keeps the home across a cfgreload or a restart.
          plugin.saveConfig();
          return true;
         }
  		return true;
  	}
}
