// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerHarvestBlockEvent extends CancellablePlayerEvent {

	public PlayerHarvestBlockEvent(Player player) {
		super(player);
	}
}
