// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Bukkit's extends PlayerTeleportEvent.
 */
public class PlayerPortalEvent extends CancellablePlayerEvent {

	public PlayerPortalEvent(Player player) {
		super(player);
	}
}
