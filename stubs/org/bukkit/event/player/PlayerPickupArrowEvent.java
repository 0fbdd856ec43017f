// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Bukkit's extends PlayerPickupItemEvent, whose handlers then get it too.
 */
public class PlayerPickupArrowEvent extends CancellablePlayerEvent {

	public PlayerPickupArrowEvent(Player player) {
		super(player);
	}
}
