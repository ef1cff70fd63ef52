/*
 * Runs as the plugin's entry point. onEnable registers this class for its events, routes each
 * command name through addCmd to its executor and then fills missing config defaults. The join and
 * quit handlers put the player's name into configured templates. The chat handler turns &-codes
 * into colours and, unless the chat manager is set to "false", rebroadcasts the line with a
 * prefix. onCommand handles the commands not given to an executor: two switch the plg.enabled flag
 * that every addCmd wrapper checks, and alwaysday switches a timer task that resets one world's
 * time.
 */
package me.obtelor.Basix;

import java.util.Timer;
import java.util.TimerTask;

import me.obtelor.Basix.commands.cmdChatManager;
import me.obtelor.Basix.commands.cmdDaytime;
import me.obtelor.Basix.commands.cmdGamemode;
import me.obtelor.Basix.commands.cmdHeal;
import me.obtelor.Basix.commands.cmdHome;
import me.obtelor.Basix.commands.cmdKill;
import me.obtelor.Basix.commands.cmdSetHome;
import me.obtelor.Basix.commands.cmdSetSpawn;
import me.obtelor.Basix.commands.cmdSpawn;
import me.obtelor.Basix.commands.cmdSpeed;
import me.obtelor.Basix.commands.cmdTp;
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
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{
	
	/**
	 * Two names can share one executor class (creative/survival, day/night), with a separate
	 * instance each; cmdHome and cmdSetHome, for example, check the command name they receive.
	 */
	public void registerCommands() {
		addCmd("heal",new cmdHeal(this));
		addCmd("kill",new cmdKill(this));
		addCmd("tphere",new cmdTphere(this));
		addCmd("tpall",new cmdTpall(this));
		addCmd("creative",new cmdGamemode(this));
		addCmd("survival",new cmdGamemode(this));
		addCmd("day",new cmdDaytime(this));
		addCmd("night",new cmdDaytime(this));
		addCmd("setprefix",new cmdChatManager(this));
		addCmd("clearchat",new cmdChatManager(this));
		addCmd("speed",new cmdSpeed(this));
		addCmd("spawn",new cmdSpawn(this));
		addCmd("setspawn",new cmdSetSpawn(this));
		addCmd("tp",new cmdTp(this));
		addCmd("sethome",new cmdSetHome(this));
		addCmd("home",new cmdHome(this));
	}
	
	public void loadDefaultCfg() {
			// Settings are kept as strings, so only the exact string "true" in the reset key
			// triggers regeneration; writing "false" back makes it happen once.
			if (!getConfig().contains("settings") || "true".equals(getConfig().get("settings.global.reset"))) {
				System.out.println("[Basix] No settings found... Generating new config.");
				getConfig().set("settings.global.reset", "false");
				getConfig().set("settings.enableChatManager", "true");
				getConfig().set("settings.msg.joinMsg", ChatColor.GREEN + "[p] " + ChatColor.RESET + "joined the game.");
				getConfig().set("settings.msg.quitMsg", ChatColor.GREEN + "[p] " + ChatColor.RESET + "left the game.");
				System.out.println("[Basix] Config generated!");
			 }else {
				System.out.println("[Basix] Config loaded. Delete the file to create a new config.");
			 }
		}
	
	// While the plugin is disabled, the executor is skipped and the command ends silently.
	public void addCmd(final String cmd,final CommandExecutor commandExecutor) {
		getCommand(cmd).setExecutor((sender, command, label, args) -> !plg.enabled || commandExecutor.onCommand(sender, command, label, args));
	}
	
	@Override
	public void onDisable() {
		System.out.println("[Basix] Plugin by ExampleDev disabled.");
        // Writes the in-memory config, including defaults from loadDefaultCfg and homes, to disk.
        saveConfig();
	}
	
	@Override
	public void onEnable() {
		System.out.println("[Basix] Plugin by ExampleDev enabled.");
		 PluginManager pm = Bukkit.getServer().getPluginManager();
	     pm.registerEvents(this, this);
	     
	     registerCommands();
	     // Runs after registerCommands, before any player can join or chat, so the message
	     // templates exist when the handlers read them.
	     loadDefaultCfg();
	     // Prints when the reset key holds anything other than the string "false", for example
	     // when an existing settings section has no reset key.
	     if (!"false".equals(getConfig().get("settings.global.reset"))) System.out.println("[Basix] Default Config generated!");
	}
	
	 /**
	  * Holds the enabled and alwaysDay flags shared by the addCmd wrappers, onCommand and the
	  * timer task.
	  */
	 plugin plg = new plugin();
	 player_sendMessage msg = new player_sendMessage();
	 /**
	  * Set to the world of whoever last ran /alwaysday, so only one world is kept at day.
	  */
	 World alwaysDayWorld;
	 /**
	  * A java.util.Timer runs its tasks on its own background thread, not the server thread.
	  */
	 Timer timer = new Timer();
	 // A TimerTask can only be scheduled once, so it stays scheduled and alwaysDay decides
	 boolean alwaysDayTaskScheduled = false;
	 // Keeps the chosen world at daytime while always-day is on
     TimerTask alwaysDayTask = new TimerTask() {
         @Override
         public void run() {
     		if (plg.alwaysDay == false) {
     			return;
     		}else {
     			// The time is set to 5000 ticks. With the 90 * 1000 ms period, this runs every 90
     			// seconds, on the server thread, as the timer's own thread must not change the world.
     			Bukkit.getScheduler().runTask(main.this, () -> alwaysDayWorld.setTime(5000));
     		}
         
         }
     };
		
	//PlayerJoinEvent
	@EventHandler
	public void onPlayerJoinEvent(PlayerJoinEvent e) {
		String msg = (String) getConfig().get("settings.msg.joinMsg");
		// String.replace swaps every "[p]" in the template, so a template with "[p]" twice shows
		// the name twice.
		msg = msg.replace("[p]", e.getPlayer().getName());
		e.setJoinMessage(msg);
	}
	//PlayerQuitEvent
	@EventHandler
	public void onPlayerQuitEvent(PlayerQuitEvent e) {
		// Uses the same "[p]" substitution as the join message, with the quit template.
		String msg = (String) getConfig().get("settings.msg.quitMsg");
		msg = msg.replace("[p]", e.getPlayer().getName());
		e.setQuitMessage(msg);
	}	
	//ChatEvent
	@EventHandler
	public void onPlayerChatEvent(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		String m = e.getMessage();
		// Each replace changes every occurrence, and codes not listed stay as typed: "&aHi
		// &lthere" becomes GREEN + "Hi &lthere".
		m = m.replace("&0", "" + ChatColor.BLACK);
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
		// Returning here lets the chat event go out as sent; the translated text m is used only by
		// the broadcast below.
		if ("false".equals(getConfig().get("settings.enableChatManager"))) return;
		// Cancelling stops normal delivery, so the line appears once, via the broadcast.
		e.setCancelled(true);
			// Prefixes sit under "player.", not the "players." path used for homes; output looks
			// like "[Newbie§r] <name> §r: hi".
			if (getConfig().contains("player." + p.getName() + ".prefix")) {
				String prefix = (String) getConfig().get("player." + p.getName() + ".prefix");
				Bukkit.broadcastMessage("[" + prefix + "§r] " + p.getName() + " §r: " + m);
			}else {
				// Players without their own prefix use the shared "player.default.prefix" entry, else "Newbie".
				String prefix = (String) getConfig().get("player.default.prefix", "Newbie");
				Bukkit.broadcastMessage("[" + prefix + "§r] " + p.getName() + " §r: " + m);
			}
	}
	
	//CommandEvent
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("disablebasix")){
			if (!sender.hasPermission("basix.disablebasix")) {
				msg.sendMsg(sender, ChatColor.DARK_RED + "Sorry, but you dont have permission to use this command!");
				return true;
			}
			plg.enabled = false;
			System.out.println("[Basix] plugin disabled.");
			msg.sendMsg(sender, ChatColor.DARK_RED + "Plugin disabled." + "§r" + "Type /enablebasix to enable the plugin again.");
			return true;
		}else if (cmd.getName().equalsIgnoreCase("enablebasix")){
			if (!sender.hasPermission("basix.enablebasix")) {
				msg.sendMsg(sender, ChatColor.DARK_RED + "Sorry, but you dont have permission to use this command!");
				return true;
			}
			plg.enabled = true;
			System.out.println("[Basix] plugin enabled.");
			msg.sendMsg(sender, ChatColor.DARK_RED + "Plugin enabled.");
			return true;
		}else if (plg.enabled == false) {
			return true;
		}else if (cmd.getName().equalsIgnoreCase("alwaysday") && plg.enabled == true){
			if (!(sender instanceof Player)) {
				sender.sendMessage("[Basix] That command cant be executed from the console!");
				return true;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("basix.alwaysday")) {
				msg.sendMsg(p, ChatColor.DARK_RED + "Sorry, but you dont have permission to use this command!");
				return true;
			}
			// The world is updated on every run, even when switching always-day off.
			alwaysDayWorld = p.getWorld();
			if (plg.alwaysDay == true) {
				plg.alwaysDay = false;
				msg.sendMsg(p, "§r" + "Always day was " + "§a" + " disabled." );
			}else {
				plg.alwaysDay = true;
				if (!alwaysDayTaskScheduled) {
					// A delay of 0 sets the time at once, then again every 90,000 ms.
					timer.schedule(alwaysDayTask,0,90*1000);
					alwaysDayTaskScheduled = true;
				}
				msg.sendMsg(p, "§r" + "Always day was " + "§a" + " enabled." );
			}
			return true;
		}else {
			// Unknown names return true, so Bukkit prints no usage text.
			return true;
		}
	}
}
