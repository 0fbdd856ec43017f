// Stand-in for the Bukkit API.
// Handlers run in the order of these constants.
package org.bukkit.event;

public enum EventPriority {
	/**
	 * Bukkit also has LOWEST, LOW and MONITOR.
	 */
	NORMAL, HIGH, HIGHEST
}
