package me.obtelor.Basix;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the plug-in stats class that part 004 starts (stubs/, see the README); its stats server can't
 * be had. It posts the plug-in's name and version and the number of online players to the address in the
 * system property basix.metrics.url (by default this machine), at once and then every 15 minutes.
 */
public class Metrics {
	private final JavaPlugin plugin;
	private final URL url;

	public Metrics(JavaPlugin plugin) throws IOException {
		this.plugin = plugin;
		this.url = new URL(System.getProperty("basix.metrics.url", "http://localhost:8125/report"));
	}

	/** Sends on a daemon thread; a failed send prints one line. */
	public void start() {
		new Timer(true).schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					send();
				} catch (IOException e) {
					System.out.println("[Basix] Pluginmetrics could not send its report: " + e);
				}
			}
		}, 0, 15 * 60 * 1000);
	}

	private void send() throws IOException {
		String report = "plugin=" + URLEncoder.encode(plugin.getDescription().getName(), "UTF-8") + "&version="
				+ URLEncoder.encode(plugin.getDescription().getVersion(), "UTF-8") + "&players="
				+ Bukkit.getServer().getOnlinePlayers().size();
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(report.getBytes(StandardCharsets.UTF_8));
		}
		if (connection.getResponseCode() >= 300) {
			throw new IOException("HTTP " + connection.getResponseCode());
		}
		connection.disconnect();
	}
}
