/*
 * Plugin entry point that wires everything together. On enable it registers itself as an event
 * listener, optionally starts metrics, binds each command name to its executor, and writes default
 * settings when none exist or a reset is requested. Executors bound through addCmd share
 * plg.enabled, which disablebasix and enablebasix in this class's own onCommand flip at runtime.
 * The listeners replace join, quit and chat output with text taken from the config, and alwaysday
 * starts a timer that keeps resetting one world's time.
 */
package me.obtelor.Basix;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import me.obtelor.Basix.commands.cfgCfgReset;
import me.obtelor.Basix.commands.cmdBroadcast;
import me.obtelor.Basix.commands.cmdCfgReload;
import me.obtelor.Basix.commands.cmdCfgSet;
import me.obtelor.Basix.commands.cmdChat;
import me.obtelor.Basix.commands.cmdChatManager;
import me.obtelor.Basix.commands.cmdDaytime;
import me.obtelor.Basix.commands.cmdEnchantTable;
import me.obtelor.Basix.commands.cmdEnderchest;
import me.obtelor.Basix.commands.cmdFeed;
import me.obtelor.Basix.commands.cmdGamemode;
import me.obtelor.Basix.commands.cmdHeal;
import me.obtelor.Basix.commands.cmdHome;
import me.obtelor.Basix.commands.cmdKill;
import me.obtelor.Basix.commands.cmdMsg;
import me.obtelor.Basix.commands.cmdOnline;
import me.obtelor.Basix.commands.cmdSeeInv;
import me.obtelor.Basix.commands.cmdSetHome;
import me.obtelor.Basix.commands.cmdSetSpawn;
import me.obtelor.Basix.commands.cmdSetWarp;
import me.obtelor.Basix.commands.cmdSpawn;
import me.obtelor.Basix.commands.cmdSpeed;
import me.obtelor.Basix.commands.cmdTp;
import me.obtelor.Basix.commands.cmdTpall;
import me.obtelor.Basix.commands.cmdTphere;
import me.obtelor.Basix.commands.cmdWarp;
import me.obtelor.Basix.commands.cmdWarps;
import me.obtelor.Basix.commands.cmdWhois;
import me.obtelor.Basix.commands.cmdWorkbench;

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

public class main extends JavaPlugin implements Listener {
	
	/**
	 * Each name must be declared in the plugin's command descriptor, since addCmd dereferences
	 * getCommand's result. creative and survival get separate cmdGamemode instances, which works
	 * because that executor picks its branch from the command name.
	 */
	public void registerCommands() {
		addCmd("heal", new cmdHeal(this));
		addCmd("feed", new cmdFeed(this));
		addCmd("kill", new cmdKill(this));
		addCmd("tphere", new cmdTphere(this));
		addCmd("tpall", new cmdTpall(this));
		addCmd("creative", new cmdGamemode(this));
		addCmd("survival", new cmdGamemode(this));
		addCmd("day", new cmdDaytime(this));
		addCmd("night", new cmdDaytime(this));
		addCmd("setprefix", new cmdChatManager(this));
		addCmd("clearchat", new cmdChatManager(this));
		addCmd("speed", new cmdSpeed(this));
		addCmd("spawn", new cmdSpawn(this));
		addCmd("setspawn", new cmdSetSpawn(this));
		addCmd("tp", new cmdTp(this));
		addCmd("sethome", new cmdSetHome(this));
		addCmd("home", new cmdHome(this));
		addCmd("cfgreload", new cmdCfgReload(this));
		addCmd("cfgreset", new cfgCfgReset(this));
		addCmd("cfgset", new cmdCfgSet(this));
		addCmd("broadcast", new cmdBroadcast(this));
		addCmd("cmd", new cmdChat(this));
		addCmd("workbench", new cmdWorkbench(this));
		addCmd("enchanttable", new cmdEnchantTable(this));
		addCmd("enderchest", new cmdEnderchest(this));
		addCmd("seeinv", new cmdSeeInv(this));
		addCmd("online", new cmdOnline(this));
		addCmd("whois", new cmdWhois(this));
		addCmd("msg", new cmdMsg(this));
		addCmd("warp", new cmdWarp(this));
		addCmd("setwarp", new cmdSetWarp(this));
		addCmd("warps", new cmdWarps(this));
	}
	/**
	 * Writes defaults into the in-memory config only; they reach disk on a later saveConfig, such
	 * as the one in onDisable. reset and enableChatManager are stored as the strings "true" and
	 * "false", while enablePluginMetrics is a boolean, which is why the readers compare strings or
	 * accept either form.
	 */
	public void loadDefaultCfg() {
		System.out.println("[Basix] No settings found... Generating new config.");
		getConfig().set("settings.global.reset", "false");
		getConfig().set("settings.enableChatManager", "true");
		getConfig().set("settings.global.enablePluginMetrics", true);
		getConfig().set("settings.msg.joinMsg", ChatColor.GREEN + "[p] "+ ChatColor.RESET + "joined the game.");
		getConfig().set("settings.msg.quitMsg", ChatColor.GREEN + "[p] "+ ChatColor.RESET + "left the game.");
		System.out.println("[Basix] Config generated!");

	}
	// While the plugin is disabled, the executor is skipped and the command ends silently.
	public void addCmd(String cmd, CommandExecutor commandExecutor) {
		// When the plugin is enabled, the executor's own result is passed back unchanged, so a
		// false return still makes Bukkit print the usage text.
		getCommand(cmd).setExecutor((sender, command, label, args) -> !plg.enabled || commandExecutor.onCommand(sender, command, label, args));
	}
	@Override
	public void onDisable() {
		System.out.println("[Basix] Plugin by ExampleAuthor disabled.");
		saveConfig();
	}

	@Override
	public void onEnable() {
		System.out.println("[Basix] Plugin by ExampleAuthor enabled.");
		
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(this, this);
		
		//PLUGIN METRICS
		System.out.println("[Basix] PluginMetricsEnabled: " + getConfig().get("settings.global.enablePluginMetrics"));
		// Accepts the flag either as the string "true" or as a real boolean; any other value,
		// including a missing key, leaves metrics off.
		if("true".equals(getConfig().get("settings.global.enablePluginMetrics")) || getConfig().getBoolean("settings.global.enablePluginMetrics")) {
	        // A failure to create or start Metrics is only logged, so enabling carries on and the
	        // enabled line below still prints.
	        try {
	            Metrics metrics = new Metrics(this);
	            metrics.start();
	        } catch (IOException e) {
	            System.out.println("Error Submitting stats!");
	        }
	        System.out.println("[Basix] Pluginmetrics enabled. You can change this in your config.");
	    } else {
	        System.out.println("[Basix] Pluginmetrics was not enabled. You can enable it in your config if you want.");
	    }

		registerCommands();
		
		//Generate DefaultConfig
		if("true".equals(getConfig().get("settings.global.reset")) || !getConfig().contains("settings")) {
			// Runs when reset is the string "true" or there is no settings section at all; the
			// defaults set reset back to "false", so once they are saved the next start does not
			// reset again.
			loadDefaultCfg();
			System.out.println("[Basix] Default Config generated!");
		}
			
	}
	
	/**
	 * Holds the runtime switches used here: enabled gates the addCmd wrappers and onCommand, and
	 * alwaysDay is read by the timer task.
	 */
	plugin plg = new plugin();
	player_sendMessage msg = new player_sendMessage();
	
	/**
	 * The world whose time the timer task resets; each run of /alwaysday replaces it with the
	 * caller's world.
	 */
	World alwaysDayWorld;
	
	Timer timer = new Timer();
	// A TimerTask can only be scheduled once, so it stays scheduled and alwaysDay decides
	boolean alwaysDayTaskScheduled = false;
	// Keeps the stored world at daytime while "always day" is on; the server thread changes the world
	TimerTask alwaysDayTask = new TimerTask () {
	     @Override
		public void run () {
	    	if(plg.alwaysDay == false) {
	    		return;
	    	}
	    	Bukkit.getScheduler().runTask(main.this, () -> alwaysDayWorld.setTime(5000L));
	    }
	};
	
	//Listeners
	
	@EventHandler
	public void onPlayerJoinEvent (PlayerJoinEvent e) {
	    // The joinMsg entry must be present; [p] is replaced with the joining player's name, and
	    // the default join line is blanked so that only the broadcast shows.
	    String msg = (String) getConfig().get("settings.msg.joinMsg");
	    msg = msg.replace("[p]", e.getPlayer().getName());
	    e.setJoinMessage("");
	    Bukkit.broadcastMessage(msg);
	}
	@EventHandler
	public void onPlayerQuitEvent (PlayerQuitEvent e) {
	    String msg = (String) getConfig().get("settings.msg.quitMsg");
	    msg = msg.replace("[p]", e.getPlayer().getName());
	    e.setQuitMessage("");
	    Bukkit.broadcastMessage(msg);
	}
	
		colorManager cm = new colorManager();
	    @EventHandler
	    public void onPlayerChatEvent (AsyncPlayerChatEvent e) {
	    	Player p = e.getPlayer();
	    	String m = e.getMessage();
	    	// Only the exact string "false" turns the chat format off; a missing key or any other
	    	// value keeps it on.
	    	if("false".equals(getConfig().get("settings.enableChatManager"))) {return;}
	    	// The original chat event is cancelled and the message is broadcast again in the
	    	// plugin's format: [prefix] name : text.
	    	e.setCancelled(true);
	    	// Prefixes are read from player.<name>.prefix; a player without one is shown as
	    	// Newbie.
	    	if(getConfig().contains("player."+ p.getName() +".prefix")) {
		    	String prefix = (String) getConfig().get("player." + p.getName() + ".prefix");
		    	Bukkit.broadcastMessage("[" + cm.toColor(prefix) + "§r] " + cm.toColor(p.getName()) + " §r: " + cm.toColor(m));
	        } else {
	        	final String prefix = "Newbie";
	        	Bukkit.broadcastMessage("[" + cm.toColor(prefix) + "§r] " + cm.toColor(p.getName()) + " §r: " + cm.toColor(m));
	        }
	    }

	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		// These two are checked before the enabled gate below, so the plugin can be turned back on
		// while it is off.
		if(cmd.getName().equalsIgnoreCase("disablebasix")) {
			
			if(sender.hasPermission("basix.disablebasix")) {
				plg.enabled = false;
				System.out.println("[Basix] plugin disabled.");
				msg.sendMsg(sender, "§4Plugin disabled.§rType /enablebasix to enable the plugin again.");
				return true;
			} else {
				msg.sendMsg(sender, "§4Sorry, but you dont have permission to use this command!");
			}
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("enablebasix")) {
			
			if(sender.hasPermission("basix.enablebasix")) {
				plg.enabled = true;
				System.out.println("[Basix] plugin enabled.");
				msg.sendMsg(sender, "§4Plugin enabled.");
				return true;
			} else {
				msg.sendMsg(sender, "§4Sorry, but you dont have permission to use this command!");
			}
			return true;
		} else {
		// While the plugin is switched off, every other command reaching this method stops here.
		if(plg.enabled == false) {return true;}
		
		if(cmd.getName().equalsIgnoreCase("alwaysday")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("[Basix] That command cant be executed from the console!");
				return true;
			}
			Player p = (Player) sender;
			
			if(p.hasPermission("basix.alwaysday")) {
					// The world is taken from the caller on every toggle, so turning the effect on
					// from another world moves it to that world.
					alwaysDayWorld = p.getWorld();
					if(plg.alwaysDay == true) {
						plg.alwaysDay = false;
						msg.sendMsg(p, "§rAlways day was §a disabled.");
					} else {
						plg.alwaysDay = true;
						// The task is scheduled at most once, with no initial delay and then every
						// 90000 ms, which is 90 seconds; later toggles only flip alwaysDay.
						if(!alwaysDayTaskScheduled) {
							timer.schedule(alwaysDayTask, 0l, 90000);
							alwaysDayTaskScheduled = true;
						}
						msg.sendMsg(p, "§rAlways day was §a enabled.");
					}
				
				return true;
			} else {
				msg.sendMsg(p, "§4Sorry, but you dont have permission to use this command!");
			}
			return true;
		}} return true;
		
		
	}
}
