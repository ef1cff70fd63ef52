/*
 * Stores the calling player's current position as their home in the plugin config, under
 * "players.<name>.home", which cmdHome later reads and teleports to. The permission
 * "basix.sethome" is checked first. Only a Player sender is handled, and the console gets a line
 * on standard output. The config is written to disk after the branch.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdSetHome implements CommandExecutor {

	private final main plugin;
	
	public cmdSetHome(main plugin) {
        this.plugin = plugin;
    }
	
	player_sendMessage msg = new player_sendMessage();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("sethome")){
			if (!sender.hasPermission("basix.sethome")) {
				msg.sendMsg(sender, ChatColor.DARK_RED + "Sorry, but you dont have permission to use this command!");
				return true;
			}
			if (sender instanceof Player) {
				Player p = (Player) sender;
				Location sL = p.getLocation();
				// Setting the key again replaces any earlier home, so each player name keeps one
				// homepoint.
				this.plugin.getConfig().set("players." + p.getName() + ".home", sL);
		        msg.sendMsg(p, "You set a new homepoint!");
			}else {
				System.out.println("[Basix] This command can only be executed as player.");
			}
			// Writing to disk here keeps the new home after a restart; for a console sender
			// nothing changed, but the save still runs.
			this.plugin.saveConfig();
			return true;
        }else {
        	return true;
        }
	} 
}
