// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Bukkit's also carries the command text.
 */
public class PlayerCommandPreprocessEvent extends CancellablePlayerEvent {

	public PlayerCommandPreprocessEvent(Player player) {
		super(player);
	}
}
