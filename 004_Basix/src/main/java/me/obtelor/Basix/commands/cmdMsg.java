/*
 * Sends a private message from one player to another online player: the first argument names the
 * recipient and the remaining arguments form the text. Both sides get a copy framed to show the
 * direction, with the body in gray. Only players holding basix.msg can send.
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

public class cmdMsg implements CommandExecutor {
	private final main plugin;
	
	public cmdMsg(main plugin) {
		this.plugin = plugin;
	}
	
	player_sendMessage msg = new player_sendMessage();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("msg")) {

			if (!(sender instanceof Player)) {
	            sender.sendMessage("[Basix] That command cant be executed from the console!");
	            return true;
	        }
			Player p = (Player) sender;
			
			if(p.hasPermission("basix.msg")) {
				
				// Two arguments are the minimum: a name and one word of text.
				if(args.length < 2) {
					msg.sendMsg(p, "§cYou need to enter at least 2 arguments.");
					return true;
				}
				Player z = Bukkit.getServer().getPlayer(args[0]);
				if(z == null) {
					sender.sendMessage("§cThat player is not online, sorry.");
					return true;
				}
				StringBuilder sb = new StringBuilder();
				// Words from index 1 on are joined with spaces and the trailing space is trimmed,
				// so the arguments [name, hi, there] give "hi there".
				for (int i = 1; i < args.length; i++) {
					sb.append(args[i]).append(" ");
				}
				String txt = sb.toString().trim();
				
				z.sendMessage("[§6"+ p.getName() + "§r -> you]: "+ ChatColor.GRAY + txt);
				p.sendMessage("[you -> §6"+ z.getName() + "§r]: "+ ChatColor.GRAY + txt);
				
			} else {
				msg.sendMsg(p, "§4Sorry, but you dont have permission to use this command!");
			}
			return true;
		}
		return true;
	}
}
