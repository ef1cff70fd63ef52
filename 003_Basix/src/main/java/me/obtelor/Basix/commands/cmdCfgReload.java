/*
 * Handles the cfgreload command, letting a permitted player re-read the plugin config from disk.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdCfgReload implements CommandExecutor {
	
	private final main plugin;
	public cmdCfgReload(main plugin){
		this.plugin = plugin;
	}
	player_sendMessage msg = new player_sendMessage();
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("cfgreload")) {
        	Player p = (Player) sender;
        	if(!p.hasPermission("basix.cfgreload")) {
      		  msg.sendMsg(p, "§4Sorry, but you dont have permission to use this command!");
      		  return true;
      	  }
          	
          // Reloading replaces the in-memory config with the file's contents, so edits made to the
          // file by hand take effect, while changes set in memory but not yet saved are lost.
          plugin.reloadConfig();
          msg.sendMsg(p, "Config reloaded!");
          return true;
         }
  		return true;
  	  }
}
