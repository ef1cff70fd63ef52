package me.obtelor.Basix.commands;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /cfgset <path> <value>: sets a config path to the value as text and saves the config.
 */
public class cmdCfgSet implements CommandExecutor {
	private final main plugin;

	public cmdCfgSet(main plugin) {
		this.plugin = plugin;
	}

	player_sendMessage msg = new player_sendMessage();

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (cmd.getName().equalsIgnoreCase("cfgset")) {
			Player p = (Player) sender;

			// Permission
			if (!(p.hasPermission("basix.cfgset"))) {
				msg.sendMsg(p,
						"§4Sorry, but you dont have permission to use this command!");
				return true;
			}
			// Amount of arguments
			if (args.length != 2) {
				return false;
			}
			// Stored as text: the flags are compared with the strings "true" and "false".
			plugin.getConfig().set(args[0], args[1]);
			plugin.saveConfig();
			msg.sendMsg(p, "§6" + args[0] + "§r was set to §6" + args[1]);
			return true;
		}
		return true;
	} // commands
}
