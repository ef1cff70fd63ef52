/*
 * Checks that commands reach their executors, the disable and enable switches, the join messages,
 * /setprefix with chat colours, and the metrics report. A small HTTP server on the loopback
 * address collects each report body in a queue. Its address is passed through the
 * basix.metrics.url system property, so the report goes there instead of the default address.
 */
package me.obtelor.Basix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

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
	public void setprefixStoresThePrefixThatChatColoursWithNameAndText() throws Exception {
		start("join Steve", "join Alex", "op Steve", "Steve: /setprefix Steve");
		// /setprefix needs exactly two arguments, so a single name gives the usage line.
		assertEquals("/setprefix <player> <prefix>", last("Steve"));
		run("Steve: /setprefix Steve &4Admin", "Steve: &chi");
		assertEquals("[§4Admin§r] Steve §r: §chi", last("Steve"));
		run("Alex: hi");
		// Alex has no stored prefix, so his chat still gets Newbie while Steve keeps Admin.
		assertEquals("[Newbie§r] Alex §r: hi", last("Alex"));
	}

	@Test
	public void metricsReportsFromTheSecondStartWhileItsFlagIsTrue() throws Exception {
		BlockingQueue<String> reports = new LinkedBlockingQueue<>();
		// Port 0 lets the system pick a free port. The handler queues the first body line, then
		// answers 200 with no body so the sender's send counts as a success.
		HttpServer stats = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		stats.createContext("/", exchange -> {
			reports.add(new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).readLine());
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		stats.start();
		System.setProperty("basix.metrics.url", "http://" + stats.getAddress().getHostString() + ":" + stats.getAddress().getPort() + "/");
		try {
			// The first start, stopped right away, writes the config. The report is awaited from
			// the second start, which must send it at once with players=0 because nobody has
			// joined that server.
			start("stop");
			start();
			assertEquals("plugin=Basix&version=1.0&players=0", reports.poll(5, TimeUnit.SECONDS));
			// Turning the flag off and stopping saves it to the file. The next start must then
			// send nothing within one second.
			run("join Steve", "op Steve", "Steve: /cfgset settings.global.enablePluginMetrics false", "stop");
			start();
			assertNull(reports.poll(1, TimeUnit.SECONDS));
		} finally {
			// The server is stopped and the property cleared even when an assertion fails, so
			// later tests do not report to a closed port.
			stats.stop(0);
			System.clearProperty("basix.metrics.url");
		}
	}
}
