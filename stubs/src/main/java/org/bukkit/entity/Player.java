package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for Bukkit's Player (stubs/, see the README): a player of the stand-in server, who connects from
 * this machine, never flies, and keeps every message received.
 */
public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private boolean op;
	private Location location;
	private double health = 20;
	private int foodLevel = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private float flySpeed = 0.1f;
	private final Inventory inventory, enderChest;
	private Inventory openInventory;
	/** Each message this player received, broadcasts included, oldest first. */
	public final List<String> received = new ArrayList<>();

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
		inventory = new Inventory(name + "'s inventory");
		enderChest = new Inventory(name + "'s ender chest");
		openInventory = inventory;
	}

	public String getName() {
		return name;
	}

	public String getCustomName() {
		// Always null in this stub, which has no way to set a custom name.
		return null;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public InetSocketAddress getAddress() {
		// A fixed loopback address in this stub, whereas Bukkit gives the address the player
		// connected from.
		return new InetSocketAddress("127.0.0.1", 25565);
	}

	public boolean isOnline() {
		return Bukkit.getServer().getOnlinePlayers().contains(this);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
		received.add(message);
	}

	/** Acts as if the player typed the text: a leading "/" makes it a command, else it is chat. */
	public void chat(String text) {
		if (text.startsWith("/")) {
			Bukkit.getServer().dispatchCommand(this, text.substring(1));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, text);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			Bukkit.broadcastMessage("<" + name + "> " + event.getMessage());
		}
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean isFlying() {
		// Always false in this stub, unlike Bukkit, where it tells whether the player is flying.
		return false;
	}

	public float getFlySpeed() {
		return flySpeed;
	}

	/** As Bukkit's: a speed outside -1 to 1 is refused. */
	public void setFlySpeed(float flySpeed) {
		if (flySpeed < -1 || flySpeed > 1) {
			throw new IllegalArgumentException(flySpeed + " is not between -1 and 1");
		}
		this.flySpeed = flySpeed;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = Objects.requireNonNull(location, "location");
		return true;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/**
	 * This stub ignores both arguments, while Bukkit opens the table at the location, forcing it
	 * when asked.
	 */
	public void openEnchanting(Location location, boolean force) {
		openInventory = new Inventory("enchanting table");
	}

	public void openWorkbench(Location location, boolean force) {
		openInventory = new Inventory("workbench");
	}
}
