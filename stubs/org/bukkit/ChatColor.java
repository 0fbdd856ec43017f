// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {

	DARK_BLUE('1'), BLUE('9'), GOLD('6'), RED('c'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/**
	 * Null throws here; Bukkit returns null.
	 */
	public static String stripColor(String text) {
		return text.replaceAll("\u00a7[0-9a-fk-orx]", "");
	}
}
