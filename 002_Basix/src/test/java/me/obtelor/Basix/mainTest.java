/*
 * Checks how the config file is written, kept and reset across several starts over one folder,
 * where the join message and the prefixes come from, and how /home behaves. Because start builds a
 * new server over the same temporary folder each time, the file left by one start is what the next
 * start reads.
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
	public void disableSilencesAlwaysdayUntilEnableThenItSwitchesOnOffAndOnAgain() throws Exception {
		assertDisableSilencesAlwaysdayUntilEnableThenItSwitchesOnOffAndOnAgain();
	}

	@Test
	public void firstStartWritesTheDefaultsALaterStartKeepsEditsAndResetWritesThemAgain() throws Exception {
		start("stop");
		// The file from the first start holds the defaults, and the reset check at the end
		// compares against it.
		String defaults = config();
		assertTrue(defaults.contains("joinMsg: §a[p] §rjoined the game."));
		// Editing the file between starts must change the join message, so a later start keeps
		// edits instead of rewriting the file.
		config(defaults.replace("joined the game.", "is here."));
		start("join Steve", "stop");
		assertEquals("§aSteve §ris here.", last("Steve"));
		// The reset flag is a quoted string in the file, so the quoted text 'false' is replaced
		// with 'true'.
		config(config().replace("reset: 'false'", "reset: 'true'"));
		start("stop");
		// A start with reset set to 'true' must leave exactly the first defaults, including reset
		// back at 'false'.
		assertEquals(defaults, config());
	}

	@Test
	public void joinAndQuitMessagesComeFromTheConfig() throws Exception {
		assertJoinAndQuitMessagesComeFromTheConfig();
	}

	@Test
	public void chatUsesTheDefaultPrefixForPlayersWithoutOne() throws Exception {
		start("join Steve", "op Steve", "Steve: hi");
		assertEquals("[Newbie§r] Steve §r: hi", last("Steve"));
		// The entry named "default" changes the prefix for every player without one of their own,
		// and Steve has none.
		run("Steve: /setprefix default Member", "Steve: &chi");
		assertEquals("[Member§r] Steve §r: §chi", last("Steve"));
	}

	@Test
	public void homeNeedsASavedHomeThenBringsThePlayerBack() throws Exception {
		start("join Steve", "op Steve", "Steve: /home");
		assertEquals("[Basix] You have no homepoint set!", last("Steve"));
		// The home is saved at y 70. Steve is then moved to y 64, so a y of 70 afterwards shows
		// that /home moved him.
		run("move Steve 5 70 5", "Steve: /sethome", "move Steve 0 64 0", "Steve: /home");
		assertEquals(70, y("Steve"), 0);
	}
}
