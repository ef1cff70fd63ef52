package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for the Bukkit/Spigot server that hosts the plug-in (stubs/, see the README). It loads one part
 * from its jar or classes folder in a class loader of its own, makes the commands that its plugin.yml
 * declares, creates the world "world" and enables the part; console lines then bring players in, let them
 * type and show their state. Run: java -jar stubs/target/stubs-1.0.jar PART.jar
 */
public class Server {
	private final List<Player> players = new CopyOnWriteArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World("world");
	private final JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}

		public boolean hasPermission(String node) {
			return true;
		}
	};

	/** Loads and enables the part; its config lives in plugins/NAME/ under the folder. */
	public Server(File part, File folder) throws Exception {
		Bukkit.setServer(this);
		URLClassLoader loader = new URLClassLoader(new URL[] {part.toURI().toURL()}, Server.class.getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			Object usage = command.getValue() == null ? null : command.getValue().get("usage");
			commands.put(command.getKey().toLowerCase(),
					new Command(command.getKey(), usage == null ? "" : (String) usage, plugin));
		}
		try {
			plugin.onEnable();
		} catch (Throwable e) {
			System.out.println("Error occurred while enabling " + description.getName());
			e.printStackTrace();
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Collection<Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	/** The online player of that name, else the first whose name starts so, ignoring case; null if none. */
	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		for (Player player : players) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	/** The command that plugin.yml declares under that name, else null. */
	public Command getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
		for (Player player : players) {
			player.received.add(message);
		}
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	/** Runs one console line; the README lists them. */
	public void line(String line) {
		String[] words = line.split(" ");
		if (line.startsWith("/")) {
			dispatchCommand(console, line.substring(1));
		} else if (words[0].equals("join")) {
			Player player = new Player(words[1], new Location(world, 0, 64, 0, 0, 0));
			players.add(player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + words[1] + " joined the game");
			pluginManager.callEvent(event);
			announce(event.getJoinMessage());
		} else if (words[0].equals("quit")) {
			Player player = online(words[1]);
			PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + words[1] + " left the game");
			pluginManager.callEvent(event);
			players.remove(player);
			announce(event.getQuitMessage());
		} else if (words[0].equals("op")) {
			online(words[1]).setOp(true);
		} else if (words[0].equals("perm")) {
			online(words[1]).addPermission(words[2]);
		} else if (words[0].equals("move")) {
			online(words[1]).teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4]), 0, 0));
		} else if (words[0].equals("info")) {
			Player player = online(words[1]);
			Location at = player.getLocation();
			System.out.println("[info] " + player.getName() + ": health " + player.getHealth() + ", food "
					+ player.getFoodLevel() + ", " + player.getGameMode() + ", flying " + player.isFlying()
					+ ", fly speed " + player.getFlySpeed() + ", at " + at.getX() + " " + at.getY() + " " + at.getZ()
					+ " in " + at.getWorld().getName() + ", window: " + player.getOpenInventory().getTitle()
					+ ", time " + world.getTime());
		} else if (words[0].equals("stop")) {
			plugin.onDisable();
		} else if (line.contains(": ")) {
			online(line.substring(0, line.indexOf(": "))).chat(line.substring(line.indexOf(": ") + 2));
		} else {
			console.sendMessage("Unknown command. Type \"/help\" for help.");
		}
	}

	private Player online(String name) {
		for (Player player : players) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		throw new IllegalArgumentException(name + " is not online");
	}

	private void announce(String message) {
		if (message != null && !message.isEmpty()) {
			broadcastMessage(message);
		}
	}

	/**
	 * java -jar stubs.jar PART: runs console lines until "stop" or the end of input, then stops the part. This
	 * thread is the server thread: every 50 ms, a tick, it also runs the tasks handed to the scheduler.
	 */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File(args[0]), new File("."));
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (IOException e) {
				System.out.println(e);
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		for (String line = lines.poll(50, TimeUnit.MILLISECONDS); !"stop".equals(line); line = lines.poll(50, TimeUnit.MILLISECONDS)) {
			server.scheduler.tick();
			try {
				if (line != null) {
					server.line(line);
				}
			} catch (RuntimeException e) {
				System.out.println(e.getMessage());
			}
		}
		server.line("stop");
		System.exit(0);
	}
}
