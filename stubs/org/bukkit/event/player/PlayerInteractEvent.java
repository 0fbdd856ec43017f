// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerInteractEvent extends CancellablePlayerEvent {

	public PlayerInteractEvent(Player player) {
		super(player);
	}
}
