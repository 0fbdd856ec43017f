// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerItemHeldEvent extends CancellablePlayerEvent {

	public PlayerItemHeldEvent(Player player) {
		super(player);
	}
}
