/*
 * Opens a crafting table screen for a player sender who holds basix.workbench; console senders get
 * a refusal message, and every path returns true.
 */
package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdWorkbench implements CommandExecutor {
 
	private main plugin;
 
	public cmdWorkbench(main plugin) {
		this.plugin = plugin;
	}

	player_sendMessage msg = new player_sendMessage();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (cmd.getName().equalsIgnoreCase("workbench")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("[Basix] That command cant be executed from the console!");
				return true;
			}
			Player p = (Player)sender;
			if(!p.hasPermission("basix.workbench")) {
				msg.sendMsg(p, "§4Sorry, but you dont have permission to use this command!");
				return true;
				} else {
				// A null location uses the player's own position, and force true opens the screen
				// even with no workbench block there.
				p.openWorkbench(null, true);
				}
		}
		return true;

}
}
