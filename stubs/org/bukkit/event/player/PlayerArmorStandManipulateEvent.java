// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Bukkit's extends PlayerInteractEntityEvent, whose handlers then get it too.
 */
public class PlayerArmorStandManipulateEvent extends CancellablePlayerEvent {

	public PlayerArmorStandManipulateEvent(Player player) {
		super(player);
	}
}
