/*
 * Handles the cfgreset command: a permitted player gets the default settings written back into the
 * config and saved to disk.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cfgCfgReset implements CommandExecutor {
	
	private final main plugin;
	public cfgCfgReset(main plugin){
		this.plugin = plugin;
	}
	player_sendMessage msg = new player_sendMessage();
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("cfgreset")) {
        	Player p = (Player) sender;
        	if(!p.hasPermission("basix.cfgreset")) {
      		  msg.sendMsg(p, "§4Sorry, but you dont have permission to use this command!");
      		  return true;
      	  }
          
          // loadDefaultCfg only sets the four settings keys, so stored homes and prefixes survive;
          // saving right away makes the reset persist even if the config is reloaded later.
          plugin.loadDefaultCfg();
          plugin.saveConfig();
          msg.sendMsg(p, "Config reset!");
          return true;
         }
  		return true;	
  	}
}
