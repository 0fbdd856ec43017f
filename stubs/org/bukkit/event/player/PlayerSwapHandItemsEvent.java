// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerSwapHandItemsEvent extends CancellablePlayerEvent {

	public PlayerSwapHandItemsEvent(Player player) {
		super(player);
	}
}
