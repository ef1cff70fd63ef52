/*
 * Plugin entry point: on enable it registers itself for join, quit and chat events, wires each
 * command name to its executor through addCmd and writes default settings when none exist. Those
 * executors run only while plg.enabled is set, a flag the enablebasix and disablebasix branches of
 * onCommand toggle. The alwaysday branch shares plg.alwaysDay and alwaysDayWorld with a timer
 * task, while the event handlers read their texts and prefixes from the config.
 */
package me.obtelor.Basix;

import java.util.Timer;
import java.util.TimerTask;

import me.obtelor.Basix.commands.cfgCfgReset;
import me.obtelor.Basix.commands.cmdBroadcast;
import me.obtelor.Basix.commands.cmdCfgReload;
import me.obtelor.Basix.commands.cmdCfgSet;
import me.obtelor.Basix.commands.cmdChat;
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

	
	//Register Commands
	public void registerCommands() {
		// cmdGamemode, cmdDaytime and cmdChatManager are each registered under two names, each
		// name with its own instance.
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
}
	//Load Default Config
	public void loadDefaultCfg() {
		
		System.out.println("[Basix] No settings found... Generating new config.");
		// The flags are strings, not booleans, because onEnable and the chat handler compare them
		// with equals; setting reset to "false" clears a pending reset.
		getConfig().set("settings.global.reset", "false");
		getConfig().set("settings.enableChatManager", "true");
		// "[p]" is a placeholder the join and quit handlers replace with the player's name.
		getConfig().set("settings.msg.joinMsg", ChatColor.GREEN + "[p] " + ChatColor.RESET + "joined the game.");
		getConfig().set("settings.msg.quitMsg", ChatColor.GREEN + "[p] " + ChatColor.RESET + "left the game.");
		System.out.println("[Basix] Config generated!");
		
		
	  }
	//Add Commands on startup
	public void addCmd(String cmd, CommandExecutor commandExecutor) {

		// getCommand returns null for a name not declared in the plugin's command list, so such a
		// name throws here. While the plugin is disabled, the executor is skipped and the command
		// ends silently.
		this.getCommand(cmd).setExecutor((sender, command, label, args) -> !plg.enabled || commandExecutor.onCommand(sender, command, label, args));
	}
	//Cleanup when unloading
	public void onDisable() {
		System.out.println("[Basix] Plugin by ExampleDev disabled.");
        saveConfig();
    }
	//Initialize the plugin
    public void onEnable() {
    	System.out.println("[Basix] Plugin by ExampleDev enabled.");
		 PluginManager pm = Bukkit.getServer().getPluginManager();
		 pm.registerEvents(this, this);
		 registerCommands();
		 // The defaults are written only without a "settings" section or while the reset flag is
		 // the string "true", so later starts keep the admin's edits.
		 if (!getConfig().contains("settings") || "true".equals(getConfig().get("settings.global.reset"))) loadDefaultCfg();
		// Prints only while the reset key holds something other than the string "false", including
		// when the key is absent.
		if (!"false".equals(getConfig().get("settings.global.reset"))) { 
			System.out.println("[Basix] Default Config generated!");
		}
    }
    
    /**
     * plg holds the shared enabled and alwaysDay flags read by addCmd's wrapper, onCommand and the
     * timer task.
     */
    plugin plg = new plugin();
    player_sendMessage msg = new player_sendMessage();
    
    /**
     * Set by the alwaysday command to the caller's world; the timer task changes only this world.
     */
    World alwaysDayWorld;
    Timer timer = new Timer();
    // A TimerTask can only be scheduled once, so it stays scheduled and alwaysDay decides
    boolean alwaysDayTaskScheduled = false;
    TimerTask alwaysDayTask = new TimerTask() {
        @Override
        public void run() {
        	// The task only acts while alwaysDay is set. It puts alwaysDayWorld at time 5000, on the server
        	// thread, as the timer's own thread must not change the world.
        	if(!plg.alwaysDay) return;
            Bukkit.getScheduler().runTask(main.this, () -> alwaysDayWorld.setTime(5000L));
        }
    };
    @EventHandler
    public void onPlayerJoinEvent(PlayerJoinEvent e) {
    	// The template comes from settings.msg.joinMsg, so the default "§a[p] §rjoined the game."
    	// becomes "§aSteve §rjoined the game." for Steve.
    	String msg = (String)getConfig().get("settings.msg.joinMsg");
    	msg = msg.replace("[p]", e.getPlayer().getName());
    	
    	// The server's own join text is blanked so only the broadcast below announces the player.
    	e.setJoinMessage("");
    	Bukkit.broadcastMessage(msg);
    }
    @EventHandler
    public void onPlayerQuitEvent(PlayerQuitEvent e) {
    	String msg = (String)getConfig().get("settings.msg.quitMsg");
    	msg = msg.replace("[p]", e.getPlayer().getName());
    	e.setQuitMessage("");
    	Bukkit.broadcastMessage(msg);
    }
    colorManager cm = new colorManager();
    
    @EventHandler
    public void onPlayerChatEvent(AsyncPlayerChatEvent e)
    {
        Player p = e.getPlayer();
        String m = e.getMessage();
		// With the chat manager switched off by the string "false", the event passes through
		// untouched and normal chat applies.
		if ("false".equals(getConfig().get("settings.enableChatManager"))) return;
        e.setCancelled(true);
        // Prefixes live under "player.<name>.prefix", a different section from the "players" one
        // used for homes.
        if(getConfig().contains("player." + p.getName() + ".prefix")) {
        	String prefix = (String)getConfig().get("player." + p.getName() + ".prefix");

        	// Color codes are translated in prefix, name and message, so "&cAdmin", Steve and
        	// "&ahi" broadcast as "[§cAdmin§r] Steve §r: §ahi".
        	Bukkit.broadcastMessage("[" + cm.toColor(prefix) + "§r] " + cm.toColor(p.getName()) + " §r: " + cm.toColor(m));
        }
        else {
            String prefix = "Newbie";

            Bukkit.broadcastMessage("[" + cm.toColor(prefix) + "§r] " + cm.toColor(p.getName()) + " §r: " + cm.toColor(m));
        		
        }
    }

    /**
     * Only commands without their own executor reach here; enable and disable come before the
     * plg.enabled gate so a disabled plugin can be turned back on.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
      if(cmd.getName().equalsIgnoreCase("disablebasix")) {
    	  if(!sender.hasPermission("basix.disablebasix")) {
    		  msg.sendMsg(sender, "§4Sorry, but you dont have permission to use this command!");
    		  return true;
    	  }
    	  // Clearing the flag makes every addCmd wrapper skip its executor, and alwaysday below
    	  // returns early.
    	  plg.enabled = false;
    	  System.out.println("[Basix] plugin disabled.");
    	  msg.sendMsg(sender, "§4Plugin disabled.§rType /enablebasix to enable the plugin again.");
          return true;
      }
      if(cmd.getName().equalsIgnoreCase("enablebasix")) {
    	  if(!sender.hasPermission("basix.enablebasix")) {
    		  msg.sendMsg(sender, "§4Sorry, but you dont have permission to use this command!");
    		  return true;
    	  }
    	  plg.enabled = true;
    	  System.out.println("[Basix] plugin enabled.");
    	  msg.sendMsg(sender, "§4Plugin enabled.");
          return true;
      }
      if(!plg.enabled) return true;

  	if(cmd.getName().equalsIgnoreCase("alwaysday")) {
  		if(!(sender instanceof Player)) {
  			sender.sendMessage("[Basix] That command cant be executed from the console!");
  			return true;
  		}
  		Player p = (Player) sender;
  		if(!p.hasPermission("basix.alwaysday")) {
  			msg.sendMsg(p, "§4Sorry, but you dont have permission to use this command!");
  			return true;
  		}
  		// The world is captured on every toggle, so the task follows whichever world the last
  		// caller was in.
  		alwaysDayWorld = p.getWorld();
  		// Disabling only clears the flag; the timer stays scheduled.
  		if(plg.alwaysDay) {
  			plg.alwaysDay = false;
  			msg.sendMsg(p, "§rAlways day was §a disabled.");
  		}
  		else {
  		plg.alwaysDay = true;
  	      if(!alwaysDayTaskScheduled) {
  	        // Delay 0 and period 90000 ms: the task fires at once, then every 90 seconds.
  	        timer.schedule(alwaysDayTask, 0l, 90000);
  	        alwaysDayTaskScheduled = true;
  	      }
  	      msg.sendMsg(p, "§rAlways day was §a enabled.");
  		}
  		return true;
  	}
    
	// Unhandled names return true, so Bukkit never prints a usage message for them.
	return true;
  }

}
