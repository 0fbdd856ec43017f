// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerArmorStandManipulateEvent extends PlayerEvent {

	public PlayerArmorStandManipulateEvent(Player player) {
		super(player);
	}
}
