// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerItemConsumeEvent extends CancellablePlayerEvent {

	public PlayerItemConsumeEvent(Player player) {
		super(player);
	}
}
