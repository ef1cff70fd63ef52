package me.obtelor.Basix;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs this part in the stand-in server, in a folder of its own, and reads back what players got.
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

	/** Waits for the timer thread that keeps the world at day. */
	void awaitDay(String name) throws InterruptedException {
		for (int i = 0; i < 100 && player(name).getWorld().getTime() != 5000; i++) {
			Thread.sleep(50);
		}
		assertEquals(5000, player(name).getWorld().getTime());
	}
}
