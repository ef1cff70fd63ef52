/*
 * Handles the cmd command: a permitted player makes another online player send a chat line, then
 * sees a confirmation of what was sent.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdChat implements CommandExecutor{
	
	private main plugin;
	public cmdChat(main plugin){
		this.plugin = plugin;

	}
	player_sendMessage msg = new player_sendMessage();
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("cmd")) {
        		Player p = (Player) sender;
        		if(!p.hasPermission("basix.cmd")) {
              		  msg.sendMsg(p, "§4Sorry, but you dont have permission to use this command!");
              		  return true;
              	  }
				// Returning false with no arguments lets Bukkit show the command's usage text.
				if(args.length == 0) {
					return false;
    			}
				StringBuilder sb = new StringBuilder();
				 // Index 0 is the target's name, so joining starts at 1; "/cmd Steve hello there"
				 // builds "hello there" after the trim.
				 for (int i = 1; i < args.length; i++) {
				 sb.append(args[i]).append(" ");
				 
				 }
				Player z = Bukkit.getServer().getPlayer(args[0]);
				// Target player is not online
				if(z == null) {
					return false;
				}
				// The line is sent as if the target had typed it.
				z.chat(sb.toString().trim());
				msg.sendMsg(p, "§6" + z.getName() + "§r executed: §a" + sb.toString().trim());
         }
  		return true;	
  	}
}
