package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's PluginManager (stubs/, see the README): it calls each registered EventHandler method
 * that takes the event's type.
 */
public class PluginManager {
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// The plugin argument is ignored and there are no priorities here, unlike Bukkit, which
		// orders handlers by EventPriority.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.put(method, listener);
			}
		}
	}

	public void callEvent(Object event) {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (Exception e) {
					System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to the plug-in");
					e.printStackTrace();
				}
			}
		}
	}
}
