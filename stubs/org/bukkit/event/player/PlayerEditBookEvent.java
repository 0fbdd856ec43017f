// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEditBookEvent extends CancellablePlayerEvent {

	public PlayerEditBookEvent(Player player) {
		super(player);
	}
}
