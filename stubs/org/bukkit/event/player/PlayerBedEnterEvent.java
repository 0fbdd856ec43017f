// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBedEnterEvent extends CancellablePlayerEvent {

	public PlayerBedEnterEvent(Player player) {
		super(player);
	}
}
