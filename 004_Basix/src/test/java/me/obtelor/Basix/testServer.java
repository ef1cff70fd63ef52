package me.obtelor.Basix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs a part in the stand-in server, in a folder of its own, and reads back what players got; the checks
 * below are those that several parts' tests share. Each part's tests find this class here by javac's source path.
 */
public abstract class testServer {
	static final String NO_PERMISSION = "[Basix] §4Sorry, but you dont have permission to use this command!";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server;

	/** Starts the part, or starts it again after a stop, then runs the console lines. */
	void start(String... lines) throws Exception {
		server = new Server(new File("target/classes"), folder.getRoot());
		run(lines);
	}

	void run(String... lines) {
		for (String line : lines) {
			server.line(line);
		}
	}

	Player player(String name) {
		return server.getPlayer(name);
	}

	String last(String name) {
		List<String> received = player(name).received;
		return received.get(received.size() - 1);
	}

	double y(String name) {
		return player(name).getLocation().getY();
	}

	File configFile() {
		return new File(folder.getRoot(), "plugins/Basix/config.yml");
	}

	String config() throws IOException {
		return new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
	}

	void config(String yaml) throws IOException {
		configFile().getParentFile().mkdirs();
		Files.write(configFile().toPath(), yaml.getBytes(StandardCharsets.UTF_8));
	}

	/** Waits for the timer that keeps the world at day; only the server thread, at a tick, may change the world. */
	void awaitDay(String name) throws InterruptedException {
		for (int i = 0; i < 100 && player(name).getWorld().getTime() != 5000; i++) {
			Thread.sleep(50);
			assertNotEquals(5000, player(name).getWorld().getTime());
			server.getScheduler().tick();
		}
		assertEquals(5000, player(name).getWorld().getTime());
	}

	/** A player without permissions gets the permission answer from every command that plugin.yml declares. */
	void assertEveryDeclaredCommandReachesItsOwnExecutor() throws Exception {
		start("join Steve", "op Steve", "Steve: /setspawn", "join Alex");
		for (String command : new PluginDescriptionFile(new FileInputStream("target/classes/plugin.yml")).getCommands().keySet()) {
			player("Alex").received.clear();
			run("Alex: /" + command + " Steve");
			assertEquals(command, NO_PERMISSION, last("Alex"));
		}
	}

	void assertDisableSilencesAlwaysdayUntilEnableThenItSwitchesOnOffAndOnAgain() throws Exception {
		start("join Steve", "op Steve", "Steve: /disablebasix", "Steve: /alwaysday", "Steve: /night");
		assertTrue(last("Steve").contains("Plugin disabled."));
		run("Steve: /enablebasix", "Steve: /alwaysday");
		assertEquals("[Basix] §rAlways day was §a enabled.", last("Steve"));
		awaitDay("Steve");
		run("Steve: /alwaysday", "Steve: /alwaysday");
		assertEquals("[Basix] §rAlways day was §a enabled.", last("Steve"));
		run("/disablebasix", "Steve: /alwaysday");
		assertEquals("[Basix] §rAlways day was §a enabled.", last("Steve"));
	}

	void assertJoinAndQuitMessagesComeFromTheConfig() throws Exception {
		start("join Steve", "join Alex", "quit Steve");
		assertEquals("§aAlex §rjoined the game.", player("Alex").received.get(0));
		assertEquals("§aSteve §rleft the game.", last("Alex"));
	}

	/** /speed as part 001's main and cmdSpeed handle it: the argument divided by 10, within 0 to 10. */
	void assertSpeedSetsFlySpeedWithinRange() throws Exception {
		start("join Steve", "op Steve", "Steve: /speed 5");
		assertEquals(0.5f, player("Steve").getFlySpeed(), 0);
		run("Steve: /speed 20");
		assertEquals("§4You have specified an argument out of range!", last("Steve"));
	}
}
