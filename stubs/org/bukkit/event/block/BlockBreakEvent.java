// Stand-in for the Bukkit API.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.CancellablePlayerEvent;

public class BlockBreakEvent extends CancellablePlayerEvent {

	/**
	 * Bukkit's also takes the Block.
	 */
	public BlockBreakEvent(Player player) {
		super(player);
	}
}
