// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerPickupItemEvent extends CancellablePlayerEvent {

	public PlayerPickupItemEvent(Player player) {
		super(player);
	}
}
