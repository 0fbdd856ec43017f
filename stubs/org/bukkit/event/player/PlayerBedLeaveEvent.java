// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBedLeaveEvent extends CancellablePlayerEvent {

	public PlayerBedLeaveEvent(Player player) {
		super(player);
	}
}
