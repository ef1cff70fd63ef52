package me.obtelor.Basix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;

import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.Test;

public class mainTest extends testServer {

	@Test
	public void everyDeclaredCommandReachesItsOwnExecutor() throws Exception {
		start("join Steve", "op Steve", "Steve: /setspawn", "join Alex");
		for (String command : new PluginDescriptionFile(new FileInputStream("target/classes/plugin.yml")).getCommands().keySet()) {
			player("Alex").received.clear();
			run("Alex: /" + command + " Steve");
			assertEquals(command, NO_PERMISSION, last("Alex"));
		}
	}

	@Test
	public void disableSilencesAlwaysdayUntilEnableThenItSwitchesOnOffAndOnAgain() throws Exception {
		start("join Steve", "op Steve", "Steve: /disablebasix", "Steve: /alwaysday");
		assertTrue(last("Steve").contains("Plugin disabled."));
		run("Steve: /enablebasix", "Steve: /alwaysday");
		awaitDay("Steve");
		run("Steve: /alwaysday", "Steve: /alwaysday");
		assertEquals("[Basix] §rAlways day was §a enabled.", last("Steve"));
	}

	@Test
	public void firstStartWritesTheDefaultsALaterStartKeepsEditsAndResetWritesThemAgain() throws Exception {
		start("stop");
		String defaults = config();
		assertTrue(defaults.contains("joinMsg: §a[p] §rjoined the game."));
		config(defaults.replace("joined the game.", "is here."));
		start("join Steve", "stop");
		assertEquals("§aSteve §ris here.", last("Steve"));
		config(config().replace("reset: 'false'", "reset: 'true'"));
		start("stop");
		assertEquals(defaults, config());
	}

	@Test
	public void joinAndQuitMessagesComeFromTheConfig() throws Exception {
		start("join Steve", "join Alex", "quit Steve");
		assertEquals("§aAlex §rjoined the game.", player("Alex").received.get(0));
		assertEquals("§aSteve §rleft the game.", last("Alex"));
	}

	@Test
	public void chatUsesTheDefaultPrefixForPlayersWithoutOne() throws Exception {
		start("join Steve", "op Steve", "Steve: /setprefix default Member", "Steve: &chi");
		assertEquals("[Member§r] Steve §r: §chi", last("Steve"));
	}

	@Test
	public void homeBringsThePlayerBackToTheSavedHome() throws Exception {
		start("join Steve", "op Steve", "move Steve 5 70 5", "Steve: /sethome", "move Steve 0 64 0", "Steve: /home");
		assertEquals(70, y("Steve"), 0);
	}
}
