/*
 * Plugin entry point. onEnable registers this class for chat events and wraps each command
 * executor through addCmd, so they run only while pluginState.enabled is true. Commands given no
 * executor fall back to onCommand, where disablebasix and enablebasix flip that flag before the
 * enabled check. Chat is cancelled, its & codes are turned into colours, and it is rebroadcast
 * with a config prefix. /alwaysday shares pluginState.alwaysDay and alwaysDayWorld with a
 * repeating timer task that sets the time.
 */
package me.obtelor.Basix;

import java.util.Timer;
import java.util.TimerTask;

import me.obtelor.Basix.commands.cmdChatManager;
import me.obtelor.Basix.commands.cmdDaytime;
import me.obtelor.Basix.commands.cmdGamemode;
import me.obtelor.Basix.commands.cmdHeal;
import me.obtelor.Basix.commands.cmdKill;
import me.obtelor.Basix.commands.cmdTpall;
import me.obtelor.Basix.commands.cmdTphere;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{

	/**
	 * The paired labels (creative/survival, day/night, setprefix/clearchat) each get a separate
	 * instance of the same executor class.
	 */
	public void registerCommands() {
		addCmd("heal", new cmdHeal(this));
		addCmd("kill", new cmdKill(this));
		addCmd("tphere", new cmdTphere(this));
		addCmd("tpall", new cmdTpall(this));
		addCmd("creative", new cmdGamemode(this));
		addCmd("survival", new cmdGamemode(this));
		addCmd("day", new cmdDaytime(this));
		addCmd("night", new cmdDaytime(this));
		addCmd("setprefix", new cmdChatManager(this));
		addCmd("clearchat", new cmdChatManager(this));
	}
	
	/** While the plugin is disabled, the executor is skipped and the command ends silently. */
	public void addCmd(String cmd, CommandExecutor commandExecutor) {
		// When enabled is false, the expression is already true, so the executor is never called
		// and Bukkit sees the command as handled and prints no usage.
		this.getCommand(cmd).setExecutor((sender, command, label, args) -> !pluginState.enabled || commandExecutor.onCommand(sender, command, label, args));
	}
	
	public void onDisable(){
		System.out.println("[Basix] Plugin by ExampleAuthor disabled.");
		saveConfig();
	}

	public void onEnable(){
		System.out.println("[Basix] Plugin by ExampleAuthor enabled.");
		
		//CONFIG
		getConfig().set("settings.defaultPrefix", "Newbie");
				
		// Registering this object as a listener routes AsyncPlayerChatEvent to onPlayerChatEvent.
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(this,this);
		registerCommands();
	}
	
	/**
	 * Holds the enabled and alwaysDay flags read by addCmd's wrapper, by onCommand and by the
	 * timer task.
	 */
	plugin pluginState = new plugin();
	player_sendMessage msg = new player_sendMessage();
	World alwaysDayWorld;
	
	/**
	 * java.util.Timer runs its task on its own thread, so the task hands the world's time to the server thread.
	 */
	Timer timer = new Timer();
	/**
	 * Stays true once scheduled; turning always day off never cancels the task.
	 */
	boolean alwaysDayTaskScheduled = false;
	// Keeps the world at daytime while always day is switched on
	TimerTask alwaysDayTask = new TimerTask () {
	    @Override
	    public void run () {
	    	// While always day is off, the task still wakes on schedule and returns here, so
	    	// switching it back on needs no new scheduling.
	    	if(pluginState.alwaysDay != true) {
	    		return;
	    	}
			// alwaysDayWorld is read when the queued call runs, so a later /alwaysday in another
			// world redirects it.
			Bukkit.getScheduler().runTask(main.this, () -> alwaysDayWorld.setTime(5000));
	    }
	};
	
	/*
	 * CHAT MANAGER
	 */
	@EventHandler
	public void onPlayerChatEvent(AsyncPlayerChatEvent e){
		
		// The value is compared as text, so a boolean false or the string "false" turns the
		// manager off, while a missing key gives "null" and leaves it on.
		if("false".equals(String.valueOf(getConfig().get("settings.enableChatManager")))) { // REFERS TO THE CONFIG
			return;
		}
		
		final Player p = e.getPlayer();
		String m = e.getMessage();
		     
		//DEFAULT COLORS
	    m = m.replace("&0", "" + ChatColor.BLACK);
	    // Each code is replaced in its own pass; for example "&ahi" becomes "§ahi". Codes not
	    // listed here, such as &l, stay as typed.
	    m = m.replace("&1", "" + ChatColor.DARK_BLUE);
	    m = m.replace("&2", "" + ChatColor.DARK_GREEN);
	    m = m.replace("&3", "" + ChatColor.DARK_AQUA);
	    m = m.replace("&4", "" + ChatColor.DARK_RED);
	    m = m.replace("&5", "" + ChatColor.DARK_PURPLE);
	    m = m.replace("&6", "" + ChatColor.GOLD);
	    m = m.replace("&7", "" + ChatColor.GRAY);
	    m = m.replace("&8", "" + ChatColor.DARK_GRAY);
	    m = m.replace("&9", "" + ChatColor.BLUE);
	    m = m.replace("&a", "" + ChatColor.GREEN);
	    m = m.replace("&b", "" + ChatColor.AQUA);
	    m = m.replace("&c", "" + ChatColor.RED);
	    m = m.replace("&d", "" + ChatColor.LIGHT_PURPLE);
	    m = m.replace("&e", "" + ChatColor.YELLOW);
	    m = m.replace("&f", "" + ChatColor.WHITE);
	    m = m.replace("&r", "" + ChatColor.RESET);
	    m = m.replace("&k", "" + ChatColor.MAGIC);
	    m = m.replace("&m", "" + ChatColor.STRIKETHROUGH);
	    m = m.replace("&o", "" + ChatColor.ITALIC);
	    m = m.replace("&n", "" + ChatColor.UNDERLINE);
	    
	    final String prefix = (String) getConfig().get("player." + p.getName() + ".prefix");
		// Cancelling stops the raw message; the broadcast below stands in for it.
		e.setCancelled(true);
		
		
		// Players without a prefix of their own get the default prefix set in onEnable.
		if(getConfig().contains("player." + p.getName() + ".prefix")) {
			// Example: prefix "Admin", player Steve and message "&ahi" give "[Admin§r] Steve §r:
			// §ahi". The §r codes stop the prefix colour from spreading into the name and text.
			Bukkit.broadcastMessage(
					new StringBuilder()
					.append("["+prefix+"\u00a7r] ")
					.append(p.getName())
					.append(" \u00a7r: ")
					.append(m)
					.toString()
					);
		}else {
			Bukkit.broadcastMessage(
					new StringBuilder()
					.append("["+getConfig().get("settings.defaultPrefix")+"\u00a7r] ")
					.append(p.getName())
					.append(" \u00a7r: ")
					.append(m)
					.toString()
					);
		}
	}
	
	
	
	/**
	 * Bukkit calls this for commands that were not given an executor through addCmd.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		// These two toggles run before the enabled check below, so enablebasix still works while
		// the plugin is off.
		if(cmd.getName().equalsIgnoreCase("disablebasix")) {
			if(!sender.hasPermission("basix.disablebasix")){
				msg.sendMsg(sender, ChatColor.DARK_RED + "Sorry, but you dont have permission to use this command!");
				return true;
			}
			pluginState.enabled = false;
			System.out.println("[Basix] plugin disabled.");
			msg.sendMsg(sender, ChatColor.DARK_RED + "Plugin disabled." + ChatColor.RESET + "Type /enablebasix to enable the plugin again.");
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("enablebasix")) {
			if(!sender.hasPermission("basix.enablebasix")){
				msg.sendMsg(sender, ChatColor.DARK_RED + "Sorry, but you dont have permission to use this command!");
				return true;
			}
			pluginState.enabled = true;
			System.out.println("[Basix] plugin enabled.");
			msg.sendMsg(sender, ChatColor.DARK_RED + "Plugin enabled.");
			return true;
		}
		
		//make sure command is only usued, if the plugin is enabled
		if(pluginState.enabled != true) {
			return true;
		}	
				
		
		if(cmd.getName().equalsIgnoreCase("ShowColors")){
			Player p = (Player)sender;
			if(!p.hasPermission("basix.ShowColors")){
				msg.sendMsg(p, ChatColor.DARK_RED + "Sorry, but you dont have permission to use this command!");
				return true;
			}
			// Each "&" code that the chat accepts, written in its own colour
			String colors = "";
			// These are the same 21 codes that the chat manager replaces. Each entry is a reset,
			// the real code, then its & form; for example, 'a' gives "§r§a&a ".
			for(char c : "0123456789abcdefrkmon".toCharArray()) {
				colors += ChatColor.RESET + "\u00a7" + c + "&" + c + " ";
			}
			msg.sendMsg(p, colors);
			return true;
		}else if(cmd.getName().equalsIgnoreCase("alwaysday")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage("[Basix] That command cant be executed from the console!");
				return true;
			}
			Player p = (Player)sender;
			if(!p.hasPermission("basix.alwaysday")){
				msg.sendMsg(p, ChatColor.DARK_RED + "Sorry, but you dont have permission to use this command!");
				return true;
			}
			alwaysDayWorld = p.getWorld();
			
			if(pluginState.alwaysDay) {
				pluginState.alwaysDay = false;
				msg.sendMsg(p, ChatColor.RESET + "Always day was " + ChatColor.GREEN + " disabled.");
			}else {
				pluginState.alwaysDay = true;
				
				// Resets the time every 90 seconds; a TimerTask can only be scheduled once
				if(!alwaysDayTaskScheduled) {
					// The first run is immediate, then every 90,000 ms.
					timer.schedule ( alwaysDayTask, 0, 1000*90); 
					alwaysDayTaskScheduled = true;
				}
				msg.sendMsg(p, ChatColor.RESET + "Always day was " + ChatColor.GREEN + " enabled.");
			}	
			return true;
		}else if(cmd.getName().equalsIgnoreCase("speed")){
			Player p = (Player)sender;
			if(!p.hasPermission("basix.speed")){
				msg.sendMsg(p, ChatColor.DARK_RED + "Sorry, but you dont have permission to use this command!");
				return true;
			}
			if(args.length > 0){
				// The argument is divided by 10, e.g. "5" gives 0.5. A non-numeric argument gets the usage.
				float speed;
				try {
					speed = Float.valueOf(args[0]) / 10;
				} catch(NumberFormatException e) {
					// Returning false makes Bukkit send the command's usage text.
					return false;
				}
				// This accepts arguments from 0 to 10. "12" gives 1.2 and is refused, and "NaN"
				// fails both comparisons.
				if(!(speed >= 0 && speed <= 1)){
					// After this error, control falls through to the final return true.
					sender.sendMessage(ChatColor.DARK_RED + "You have specified an argument out of range!");
				}else{
					msg.sendMsg(p, ChatColor.RESET + "Flying speed was set to " + ChatColor.GREEN + " " + speed);
					p.setFlySpeed(speed);
					return true;
				}
			}else{
				return true;
			}
		}
		return true;
	}
}
