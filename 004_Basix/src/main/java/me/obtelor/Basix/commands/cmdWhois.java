/*
 * Handles the whois command: it turns away console senders and players without basix.whois,
 * requires exactly one argument naming an online player, then sends the caller one line each for
 * that player's names, unique ID, game mode, operator status, health and food, rounded location
 * and world, network address and flight state. ModifyAllowedCharacters is a separate reflective
 * helper that edits SharedConstants; onCommand does not call it.
 */
package me.obtelor.Basix.commands;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.DecimalFormat;

import me.obtelor.Basix.main;
import me.obtelor.Basix.player_sendMessage;

import net.minecraft.server.v1_8_R3.SharedConstants;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdWhois implements CommandExecutor {
 
	private main plugin;
 
	public cmdWhois(main plugin) {
		this.plugin = plugin;
	}

	// Strips the final modifier via reflection and appends the card suit symbols to the allowed characters
	public void ModifyAllowedCharacters() throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException {
	    Field field = SharedConstants.class.getDeclaredField("allowedCharacters");
	    field.setAccessible(true);
	     
	    Field modifiersField = Field.class.getDeclaredField("modifiers");
	    modifiersField.setAccessible(true);
	    // Clears FINAL in the Field object's own modifiers so the set call below may write this
	    // static final field.
	    modifiersField.setInt(field, field.getModifiers() & ~Modifier.FINAL);
	     
	    // The field is static, so null is passed as the target; the suits are appended after the
	    // existing characters.
	    String oldallowedchars = (String)field.get(null);
	    String suits = "♥♦♣♠";
	    field.set(null, oldallowedchars+suits);
	}
	player_sendMessage msg = new player_sendMessage();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (cmd.getName().equalsIgnoreCase("whois")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("[Basix] That command cant be executed from the console!");
				return true;
			}
			Player p = (Player)sender;
			if(!p.hasPermission("basix.whois")) {
				msg.sendMsg(p, "§4Sorry, but you dont have permission to use this command!");
				return true;
				} else {
				
			// Zero or two or more arguments both reach the error branch below.
			if (args.length == 1) {
				
				
				// Null here means no online player matched the name, handled just below.
				Player z = Bukkit.getServer().getPlayer(args[0]);
				if (z == null) {
					sender.sendMessage("§cThat player is not online, sorry.");
					return true;
				}
				
				msg.sendMsg(p,"======= §aPlayerdata for §6"+z.getName()+"§r =======");
				String customname = "";
				// Both a missing custom name and the literal text "null" are shown as "none;".
				if (z.getCustomName() != null && !"null".equals(z.getCustomName())) {
					
					customname = z.getCustomName();
					
				} else {
					
					customname ="none;";
					
				}
				p.sendMessage("Name: §6"+z.getName()+"§r       Custom Name:§6 "+customname);
				p.sendMessage("Unique ID: §6"+z.getUniqueId());
				p.sendMessage("Gamemode: §6"+z.getGameMode().toString());
				String op = "";
				if(z.isOp()) {
					op = "yes";
				} else {
					op = "no";
				}
				
				p.sendMessage("Operator: §6"+op);
				p.sendMessage("Health: §6"+z.getHealth()+"§r FoodLevel:§6 "+z.getFoodLevel());
				DecimalFormat wholeNumberForm = new DecimalFormat("#");
				// Rounding to a whole number and parsing back gives a ".0" suffix, e.g. X 12.7
				// formats as "13", becomes 13.0 and prints "13.0".
				String lx = ""+Double.valueOf(wholeNumberForm.format(z.getLocation().getX()));
				String ly = ""+Double.valueOf(wholeNumberForm.format(z.getLocation().getY()));
				String lz = ""+Double.valueOf(wholeNumberForm.format(z.getLocation().getZ()));
				p.sendMessage("Location: X: §6"+lx+"§r Y: §6"+ly+"§r Z: §6"+lz+"§r on World:§6 "+z.getWorld().getName());
				// InetAddress.toString puts a slash before the numeric address; it is stripped
				// here.
				p.sendMessage("IP Adress: §6"+z.getAddress().getAddress().toString().replace("/", ""));
				String flying = "";
				if(z.isFlying()) {
					flying = "yes";
				} else {
					flying = "no";
				}
				p.sendMessage("Flying: §6"+flying+"§r Flying Speed:§6 "+z.getFlySpeed());
				
				return true;
			} else {
				sender.sendMessage("§cPlease enter only one argument.");
				return true;
			}
			
				}
		}
		// True is returned on every path, so Bukkit never prints the command's usage text.
		return true;

}
}
