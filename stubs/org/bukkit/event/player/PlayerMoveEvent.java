// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent extends CancellablePlayerEvent {

	public PlayerMoveEvent(Player player) {
		super(player);
	}
}
