// Stand-in for the Bukkit API.
// The player's state is in public fields, read by the example server and the tests.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;

public class Player {

	private final String name;
	private final boolean op;
	private final Location location;
	public boolean allowFlight, flying, invisible;
	public GameMode gameMode = GameMode.SURVIVAL;
	public final List<String> messages = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();

	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public Location getLocation() {
		return location;
	}

	public void sendMessage(String message) {
		String text = ChatColor.stripColor(message);
		messages.add(text);
		System.out.println("[to " + name + "] " + text);
	}

	/**
	 * Only records the sound, which Bukkit plays to the client.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
		System.out.println("[sound to " + name + "] " + sound);
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	/**
	 * Unlike Bukkit, no check; it throws if flying while flight is disallowed.
	 */
	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public void setInvisible(boolean invisible) {
		this.invisible = invisible;
	}
}
