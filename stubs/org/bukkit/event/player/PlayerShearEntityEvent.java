// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerShearEntityEvent extends CancellablePlayerEvent {

	public PlayerShearEntityEvent(Player player) {
		super(player);
	}
}
