// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Bukkit's extends PlayerMoveEvent, so move handlers get teleports too.
 */
public class PlayerTeleportEvent extends CancellablePlayerEvent {

	public PlayerTeleportEvent(Player player) {
		super(player);
	}
}
