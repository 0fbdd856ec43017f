// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends CancellablePlayerEvent {

	public PlayerDropItemEvent(Player player) {
		super(player);
	}
}
