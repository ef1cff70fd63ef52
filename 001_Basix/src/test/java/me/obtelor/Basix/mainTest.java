/*
 * Checks the plug-in's chat prefixes, the stop save, colour codes, /heal and /kill by driving a
 * server with console and player lines through the helpers of testServer. Each test starts from a
 * fresh folder. start builds the server and runs its lines, run feeds more lines to that same
 * server, and last returns the newest message a player received.
 */
package me.obtelor.Basix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class mainTest extends testServer {

	@Test
	public void everyDeclaredCommandReachesItsOwnExecutor() throws Exception {
		assertEveryDeclaredCommandReachesItsOwnExecutor();
	}

	@Test
	public void stopSavesTheDefaultPrefix() throws Exception {
		// Stopping the server writes config.yml, so the default prefix must be in the file that is
		// read back afterwards.
		start("stop");
		assertTrue(config().contains("defaultPrefix: Newbie"));
	}

	@Test
	public void chatShowsThePrefixOrTheDefaultOneAndColours() throws Exception {
		start("join Steve", "op Steve", "Steve: hi");
		// Steve has no stored prefix, so the chat line falls back to Newbie, and a reset code
		// follows both the prefix and the name.
		assertEquals("[Newbie§r] Steve §r: hi", last("Steve"));
		// Once Admin is stored for Steve, his next message also shows that "&c" in chat text is
		// turned into "§c".
		run("Steve: /setprefix Steve Admin", "Steve: &chi");
		assertEquals("[Admin§r] Steve §r: §chi", last("Steve"));
	}

	@Test
	public void chatManagerSwitchedOffLeavesChatAsItWas() throws Exception {
		// The file is written before start, so the plug-in reads the switch on its first load.
		config("settings:\n  enableChatManager: false\n");
		start("join Steve", "Steve: &chi");
		// With the manager off, the line keeps the server's own "<name> text" form and the "&"
		// code stays raw.
		assertEquals("<Steve> &chi", last("Steve"));
	}

	@Test
	public void disableSilencesAlwaysdayUntilEnableThenItSwitchesOnOffAndOnAgain() throws Exception {
		assertDisableSilencesAlwaysdayUntilEnableThenItSwitchesOnOffAndOnAgain();
	}

	@Test
	public void showColorsShowsTheCodesInTheirColours() throws Exception {
		start("join Steve", "op Steve", "Steve: /ShowColors");
		assertTrue(last("Steve").contains("§c&c") && last("Steve").contains("§n&n"));
	}

	@Test
	public void speedSetsFlySpeedWithinRange() throws Exception {
		assertSpeedSetsFlySpeedWithinRange();
	}

	@Test
	public void healHealsSelfOrAnOnlinePlayer() throws Exception {
		start("join Steve", "join Alex", "op Steve");
		player("Steve").setHealth(1);
		player("Alex").setHealth(1);
		// The second line has no player name before it, so the console runs /heal Alex.
		run("Steve: /heal", "/heal Alex");
		assertEquals(20, player("Steve").getHealth(), 0);
		assertEquals(20, player("Alex").getHealth(), 0);
		run("Steve: /heal Bob");
		// Bob never joined, so Steve gets the offline answer and nothing else changes.
		assertEquals("[Basix] §4Bob§r seems to be offline.", last("Steve"));
	}

	@Test
	public void killKillsSelfOrAnOnlinePlayer() throws Exception {
		start("join Steve", "join Alex", "op Steve", "/kill Alex", "Steve: /kill Bob");
		assertEquals(0, player("Alex").getHealth(), 0);
		assertEquals("[Basix] §4Bob§r seems to be offline.", last("Steve"));
		run("Steve: /kill");
		assertEquals(0, player("Steve").getHealth(), 0);
	}
}
