// Stand-in for the Bukkit API.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.CancellablePlayerEvent;

public class BlockPlaceEvent extends CancellablePlayerEvent {

	/**
	 * Bukkit's also takes block details.
	 */
	public BlockPlaceEvent(Player player) {
		super(player);
	}
}
