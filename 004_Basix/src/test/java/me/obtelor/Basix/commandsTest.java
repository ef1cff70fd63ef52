/*
 * Checks each command of the plug-in from the outside. Players are joined with console lines, made
 * operators with "op" or given one permission with "perm", and then their messages, food, health,
 * game mode, position, open window and world time are compared with fixed values. selfAndOthers
 * holds the shared rule for commands that act on the sender or on a named player. The remaining
 * tests each cover one command's normal use together with its refusals and offline or missing-data
 * answers.
 */
package me.obtelor.Basix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.function.ToDoubleFunction;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.junit.Test;

public class commandsTest extends testServer {
	/**
	 * Unlike NO_PERMISSION, this answer carries no [Basix] tag, so the tests compare it as the
	 * full last line.
	 */
	static final String OFFLINE = "§cThat player is not online, sorry.";

	/** Alex, with the command's permission, uses it on himself, and on Steve once he has its .others permission. */
	void selfAndOthers(String command, ToDoubleFunction<Player> state, double done) {
		// Alex first holds only the base permission, so naming Steve must give the permission
		// answer.
		run("perm Alex basix." + command, "Alex: /" + command + " Steve");
		assertEquals(NO_PERMISSION, last("Alex"));
		run("Alex: /" + command);
		// state maps a player to the number the command changes and done is the value it must
		// reach, for example 20 food after /feed. Steve must still differ here, which shows that
		// using the command on oneself leaves others alone.
		assertEquals(done, state.applyAsDouble(player("Alex")), 0);
		assertNotEquals(done, state.applyAsDouble(player("Steve")), 0);
		// The .others permission is added on top of the base one, and the same line must then
		// reach Steve.
		run("perm Alex basix." + command + ".others", "Alex: /" + command + " Steve");
		assertEquals(done, state.applyAsDouble(player("Steve")), 0);
	}

	@Test
	public void feedFeedsSelfAndOthers() throws Exception {
		start("join Steve", "join Alex");
		// Both players start at 1, below the 20 that /feed must give, so each change can be seen.
		player("Steve").setFoodLevel(1);
		player("Alex").setFoodLevel(1);
		selfAndOthers("feed", Player::getFoodLevel, 20);
	}

	@Test
	public void healHealsSelfAndOthers() throws Exception {
		start("join Steve", "join Alex");
		player("Steve").setHealth(1);
		player("Alex").setHealth(1);
		selfAndOthers("heal", Player::getHealth, 20);
	}

	@Test
	public void killKillsSelfAndOthers() throws Exception {
		start("join Steve", "join Alex");
		// No setup is needed: selfAndOthers relies on a freshly joined player's health not already
		// being 0.
		selfAndOthers("kill", Player::getHealth, 0);
	}

	@Test
	public void theConsoleFeedsHealsKillsAndSetsTheModeOfOthers() throws Exception {
		start("join Steve");
		player("Steve").setFoodLevel(1);
		player("Steve").setHealth(1);
		// These lines have no player name, so the console sends them and each one names Steve as
		// the target.
		run("/feed Steve", "/heal Steve", "/creative Steve");
		assertEquals(20, player("Steve").getFoodLevel());
		assertEquals(20, player("Steve").getHealth(), 0);
		assertEquals(GameMode.CREATIVE, player("Steve").getGameMode());
		run("/survival Steve", "/kill Steve");
		assertEquals(GameMode.SURVIVAL, player("Steve").getGameMode());
		assertEquals(0, player("Steve").getHealth(), 0);
	}

	@Test
	public void creativeAndSurvivalForSelfAndAnother() throws Exception {
		// Steve is an operator, so he passes every permission check, for himself and for Alex.
		start("join Steve", "join Alex", "op Steve", "Steve: /creative", "Steve: /creative Alex");
		assertEquals(GameMode.CREATIVE, player("Steve").getGameMode());
		assertEquals(GameMode.CREATIVE, player("Alex").getGameMode());
		// Bob never joined, so the last /survival must end in the OFFLINE answer.
		run("Steve: /survival", "Steve: /survival Alex", "Steve: /survival Bob");
		assertEquals(GameMode.SURVIVAL, player("Steve").getGameMode());
		assertEquals(GameMode.SURVIVAL, player("Alex").getGameMode());
		assertEquals(OFFLINE, last("Steve"));
	}

	@Test
	public void tphereAndTpallBringPlayersToTheSender() throws Exception {
		// Alex is pulled to Steve at y 70. /tpall then brings both other players to Steve's new y
		// of 80.
		start("join Steve", "join Alex", "join Bob", "op Steve", "move Steve 1 70 1", "Steve: /tphere Alex");
		assertEquals(70, y("Alex"), 0);
		run("move Steve 2 80 2", "Steve: /tpall");
		assertEquals(80, y("Alex"), 0);
		assertEquals(80, y("Bob"), 0);
	}

	@Test
	public void tpMovesTheSenderOrOnePlayerToAnother() throws Exception {
		start("join Steve", "join Alex", "join Bob", "op Steve", "move Alex 1 70 1", "Steve: /tp Alex");
		assertEquals(70, y("Steve"), 0);
		// With two names, /tp moves the first player to the second: Alex goes to Bob at y 80. Zed
		// is not online.
		run("move Bob 2 80 2", "Steve: /tp Alex Bob", "Steve: /tp Alex Zed");
		assertEquals(80, y("Alex"), 0);
		assertEquals(OFFLINE, last("Steve"));
	}

	@Test
	public void spawnNeedsASavedSpawnThenMovesSelfOrAnother() throws Exception {
		start("join Steve", "join Alex", "op Steve", "Steve: /spawn");
		// Asking for the spawn before any /setspawn gives the no-spawnpoint answer instead of
		// moving anyone.
		assertEquals("[Basix] §cSorry, but there was no spawnpoint set so far!", last("Steve"));
		// The spawn is saved at y 70 and Steve goes back to 64, so y 70 for both players shows
		// that each was moved.
		run("move Steve 5 70 5", "Steve: /setspawn", "move Steve 0 64 0", "Steve: /spawn", "Steve: /spawn Alex");
		assertEquals(70, y("Steve"), 0);
		assertEquals(70, y("Alex"), 0);
	}

	@Test
	public void speedSetsFlySpeedWithinRange() throws Exception {
		assertSpeedSetsFlySpeedWithinRange();
	}

	@Test
	public void windowCommandsOpenTheirWindow() throws Exception {
		start("join Steve", "join Alex", "op Steve");
		// Each row holds the command line and the window title it must open. Passing the command
		// as the assertion message makes a failure name the command.
		String[][] windows = {{"workbench", "workbench"}, {"enchanttable", "enchanting table"}, {"enderchest", "Steve's ender chest"},
				{"enderchest Alex", "Alex's ender chest"}, {"seeinv Alex", "Alex's inventory"}};
		for (String[] window : windows) {
			run("Steve: /" + window[0]);
			assertEquals(window[0], window[1], player("Steve").getOpenInventory().getTitle());
		}
	}

	@Test
	public void onlineListsNamesWithOperatorsInRed() throws Exception {
		start("join Steve", "join Alex", "op Steve", "Steve: /online");
		// Operators are shown in red "§c" and others in "§f", joined by ", ". Steve, who joined
		// first, is listed first.
		assertEquals("§cSteve, §fAlex", last("Steve"));
	}

	@Test
	public void whoisShowsThePlayersDataForOneName() throws Exception {
		start("join Steve", "join Alex", "op Steve", "Steve: /whois");
		assertEquals("§cPlease enter only one argument.", last("Steve"));
		run("Steve: /whois Alex");
		// /whois sends several lines, so the location line is searched among everything Steve
		// received. A joined player stands at 0, 64, 0 in "world".
		assertTrue(player("Steve").received.contains("Location: X: §60.0§r Y: §664.0§r Z: §60.0§r on World:§6 world"));
	}

	@Test
	public void msgReachesBothSidesWithTwoArguments() throws Exception {
		start("join Steve", "join Alex", "op Steve", "Steve: /msg Alex");
		// With only one argument there is no text to send, so only the error comes back.
		assertEquals("[Basix] §cYou need to enter at least 2 arguments.", last("Steve"));
		run("Steve: /msg Alex hi there");
		// Each side gets its own form of the same message: the sender's name for Alex and "you"
		// for Steve.
		assertEquals("[§6Steve§r -> you]: §7hi there", last("Alex"));
		assertEquals("[you -> §6Alex§r]: §7hi there", last("Steve"));
	}

	@Test
	public void setwarpThenWarpAndWarpsListsThem() throws Exception {
		start("join Steve", "op Steve", "Steve: /warp");
		assertEquals("[Basix] §4Sorry, but you need to enter one argument!", last("Steve"));
		run("Steve: /warps");
		assertEquals("[Basix] §cThere are no warps.", last("Steve"));
		// Two warps are saved, a at y 70 and b at y 64. The list must show them in that order.
		run("move Steve 5 70 5", "Steve: /setwarp a", "move Steve 0 64 0", "Steve: /setwarp b", "Steve: /warps");
		assertEquals("[Basix] Warps: §6a§r, §6b", last("Steve"));
		run("Steve: /warp a");
		assertEquals(70, y("Steve"), 0);
		// An unknown name gives the missing-warp answer and leaves Steve where he is.
		run("Steve: /warp c");
		assertEquals("[Basix] §cSorry, but there is no warp-point with that name.", last("Steve"));
	}

	@Test
	public void homeNeedsASavedHomeThenBringsThePlayerBack() throws Exception {
		start("join Steve", "op Steve", "Steve: /home");
		assertEquals("[Basix] §cYou have not set a home yet.", last("Steve"));
		run("move Steve 5 70 5", "Steve: /sethome", "move Steve 0 64 0", "Steve: /home");
		assertEquals(70, y("Steve"), 0);
	}

	@Test
	public void clearchatPushesTheOldChatOutOfView() throws Exception {
		start("join Steve", "join Alex", "Alex: /clearchat");
		assertEquals(NO_PERMISSION, last("Alex"));
		// Steve's "hi" gives Alex's chat some content before the clear.
		run("op Steve", "Steve: hi", "Steve: /clearchat");
		List<String> seen = player("Alex").received;
		assertEquals("[Basix] The chat was cleared by §6Steve", seen.get(seen.size() - 1));
		// With n received lines, subList(n - 101, n - 1) holds the 100 lines just before the
		// notice, and all of them must be empty.
		assertEquals(Collections.nCopies(100, ""), seen.subList(seen.size() - 101, seen.size() - 1));
	}

	@Test
	public void dayAndNightSetTheTime() throws Exception {
		start("join Steve", "join Alex", "op Steve", "Alex: /night");
		// Alex has no permission, so his /night is refused before the world time is touched.
		assertEquals(NO_PERMISSION, last("Alex"));
		run("Steve: /night");
		assertEquals(13000, player("Steve").getWorld().getTime());
		run("Steve: /day");
		assertEquals(1000, player("Steve").getWorld().getTime());
	}

	@Test
	public void cfgsetSetsAPathAsTextSoChatManagerTurnsOff() throws Exception {
		// With one argument /cfgset returns false, so the server shows its usage line.
		start("join Steve", "op Steve", "Steve: /cfgset settings.enableChatManager");
		assertEquals("/cfgset <path> <value>", last("Steve"));
		run("Steve: /cfgset settings.enableChatManager false", "Steve: hi");
		// Once "false" is stored for enableChatManager, chat falls back to the plain "<Steve> hi"
		// form.
		assertEquals("<Steve> hi", last("Steve"));
	}

	@Test
	public void broadcastSendsTheColouredWordsToEveryone() throws Exception {
		start("join Steve", "join Alex", "op Steve", "Steve: /broadcast");
		// With no words, /broadcast returns false and the usage line appears instead of a
		// broadcast.
		assertEquals("/broadcast <text>", last("Steve"));
		run("Steve: /broadcast &chello all");
		// Alex did not send the command, yet he receives it, with "&c" already turned into "§c".
		assertEquals("§6[Broadcast]§r §chello all", last("Alex"));
	}
}
