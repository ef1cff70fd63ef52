package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;

/**
 * Stand-in for Bukkit's configuration section (stubs/, see the README): values under dotted paths, each
 * part of a path a section of its own.
 */
public class ConfigurationSection {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			return values.get(path);
		}
		Object child = values.get(path.substring(0, dot));
		return child instanceof ConfigurationSection ? ((ConfigurationSection) child).get(path.substring(dot + 1)) : null;
	}

	/** The value under the path, or def where there is none. */
	public Object get(String path, Object def) {
		return contains(path) ? get(path) : def;
	}

	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) {
				values.remove(path);
			} else {
				values.put(path, value);
			}
			return;
		}
		Object child = values.get(path.substring(0, dot));
		if (!(child instanceof ConfigurationSection)) {
			child = new ConfigurationSection();
			values.put(path.substring(0, dot), child);
		}
		((ConfigurationSection) child).set(path.substring(dot + 1), value);
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	/** The names directly under this section; only shallow listing (deep false) is supported. */
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<>(values.keySet());
	}

	/** Fills this section from maps as YAML reads them; a map marked "==" is a Location. */
	protected void read(Map<?, ?> map) {
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Map && ((Map<?, ?>) value).containsKey("==")) {
				value = Location.deserialize((Map<?, ?>) value);
			} else if (value instanceof Map) {
				ConfigurationSection child = new ConfigurationSection();
				child.read((Map<?, ?>) value);
				value = child;
			}
			values.put(String.valueOf(entry.getKey()), value);
		}
	}

	/** This section as plain maps for YAML to write. */
	protected Map<String, Object> write() {
		Map<String, Object> map = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof ConfigurationSection) {
				value = ((ConfigurationSection) value).write();
			} else if (value instanceof Location) {
				value = ((Location) value).serialize();
			}
			map.put(entry.getKey(), value);
		}
		return map;
	}
}
