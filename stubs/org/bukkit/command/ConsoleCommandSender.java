// Stand-in for the Bukkit API.
package org.bukkit.command;

import org.bukkit.ChatColor;

/**
 * An interface in Bukkit, not a class.
 */
public class ConsoleCommandSender {

	public void sendMessage(String message) {
		System.out.println(ChatColor.stripColor(message));
	}
}
