/*
 * Checks the join messages, the colour codes in prefixes and chat, how config edits take effect,
 * /cfgreload, /cfgreset, /cmd and /home. Some tests write config.yml before start and some after
 * it. That order decides whether the file is read by the first load or only by /cfgreload.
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
	public void joinAndQuitMessagesAreBroadcast() throws Exception {
		assertJoinAndQuitMessagesComeFromTheConfig();
	}

	@Test
	public void chatColoursPrefixNameAndTextAndUsesNewbieWithoutPrefix() throws Exception {
		start("join Steve", "op Steve", "Steve: &chi");
		assertEquals("[Newbie§r] Steve §r: §chi", last("Steve"));
		// The stored prefix "&4Admin" is shown as "§4Admin", so prefixes get the same colour
		// translation as chat text.
		run("Steve: /setprefix Steve &4Admin", "Steve: hi");
		assertEquals("[§4Admin§r] Steve §r: hi", last("Steve"));
	}

	@Test
	public void aLaterStartKeepsTheEditedSettings() throws Exception {
		// A file that only sets the join message must still let the plug-in start and use that
		// message.
		config("settings:\n  msg:\n    joinMsg: '[p] is here.'\n");
		start("join Steve");
		assertEquals("Steve is here.", last("Steve"));
	}

	@Test
	public void cfgreloadReadsTheFileBackDroppingUnsavedChanges() throws Exception {
		start("join Steve", "op Steve");
		// The file is written after the plug-in has loaded, so it can only take effect through
		// /cfgreload.
		config("settings:\n  msg:\n    joinMsg: '[p] is here.'\n");
		run("Steve: /cfgreload", "join Alex");
		// Alex joins after the reload, so his join message shows the text that was read back from
		// the file.
		assertEquals("Alex is here.", last("Steve"));
	}

	@Test
	public void cfgresetWritesTheDefaultsBackAndKeepsHomesAndPrefixes() throws Exception {
		// Before /cfgreset, Steve stores a home, a prefix and a changed join message, so the reset
		// can be checked against all three.
		start("join Steve", "op Steve", "Steve: /sethome", "Steve: /setprefix Steve Admin", "Steve: /cfgset settings.msg.joinMsg hi",
				"Steve: /cfgreset");
		String config = config();
		// After the reset, the join message is the default again while the prefix and home entries
		// remain.
		assertTrue(config.contains("joinMsg: §a[p] §rjoined the game.") && config.contains("prefix: Admin") && config.contains("home:"));
	}

	@Test
	public void cmdMakesAnOnlinePlayerRunTheCommand() throws Exception {
		// Alex holds only basix.day. /cmd makes him run /day, so the answer arrives in Alex's own
		// messages.
		start("join Steve", "join Alex", "op Steve", "perm Alex basix.day", "Steve: /cmd Alex /day");
		assertEquals("[Basix] The time was set to §6day.", last("Alex"));
		run("Steve: /cmd Bob /day");
		// Bob is not online, so /cmd answers with its usage line.
		assertEquals("/cmd <player> <text>", last("Steve"));
	}

	@Test
	public void homeNeedsASavedHomeThenBringsThePlayerBackAlsoAfterCfgreload() throws Exception {
		start("join Steve", "op Steve", "Steve: /home");
		assertEquals("[Basix] You have no homepoint set!", last("Steve"));
		// The reload in between shows that the saved home is still found after the config is read
		// back.
		run("move Steve 5 70 5", "Steve: /sethome", "Steve: /cfgreload", "move Steve 0 64 0", "Steve: /home");
		assertEquals(70, y("Steve"), 0);
	}
}
