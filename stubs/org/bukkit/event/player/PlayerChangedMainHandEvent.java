// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChangedMainHandEvent extends PlayerEvent {

	public PlayerChangedMainHandEvent(Player player) {
		super(player);
	}
}
