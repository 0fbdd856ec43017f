// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerTakeLecternBookEvent extends CancellablePlayerEvent {

	public PlayerTakeLecternBookEvent(Player player) {
		super(player);
	}
}
