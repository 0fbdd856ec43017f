/*
 * Runs the plugin with no server: events go through Bukkit.getPluginManager, tasks queued on the
 * scheduler run only when a test calls runPending, and results are read from Player's public
 * fields and from files under plugins/LoginSystem. All tests share one enabled plugin and that
 * folder, so each joins players under its own names and checks only the entries for those names.
 */
package cyrator.login;

import static org.junit.jupiter.api.Assertions.*;

import cyrator.login.main.Main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The plugin is enabled once, as a server does; each test uses players of its own.
class LoginSystemTest {

	/**
	 * The reminder as Player records it, after sendMessage has stripped the color codes.
	 */
	static final String pleaseLogIn = "LoginSystem | Please log in!";
	static Main plugin;
	static String enableOutput;

	@BeforeAll
	static void enable() {
		// listFiles gives null while the folder does not exist yet, as on a first run; deleting
		// removes anything left by an earlier run, such as login.yml or password.txt.
		File[] old = new File("plugins/LoginSystem").listFiles();
		for (File f : old == null ? new File[0] : old) {
			f.delete();
		}
		// The output of onEnable is kept so a test can check the version line later.
		enableOutput = console(() -> {
			plugin = new Main();
			plugin.onEnable();
		});
	}

	/**
	 * Swaps System.out for an in-memory stream while run executes and restores it in finally, so a
	 * throwing run does not leave output captured; returns everything printed meanwhile, including
	 * console and player lines.
	 */
	static String console(Runnable run) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			run.run();
		} finally {
			System.setOut(old);
		}
		return out.toString();
	}

	/**
	 * Generic so the caller gets the same event type back and can read isCancelled or getPlayer
	 * from it.
	 */
	static <E extends PlayerEvent> E fire(E event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	/**
	 * Every joined player stands at (10.5, 64, -3.2); flooring gives block coordinates (10, 64,
	 * -4), which the Oplog test expects.
	 */
	static Player join(String name, boolean op) {
		return fire(new PlayerJoinEvent(new Player(name, op, new Location(10.5, 64, -3.2)))).getPlayer();
	}

	/**
	 * Cancellation is read before runPending, so it reflects only what the handlers did during
	 * callEvent; changes they queued on the scheduler happen after.
	 */
	static boolean chat(Player p, String message) {
		boolean cancelled = fire(new AsyncPlayerChatEvent(p, message)).isCancelled();
		Bukkit.getScheduler().runPending();
		return cancelled;
	}

	static Path file(String name) {
		return Path.of("plugins/LoginSystem", name);
	}

	@Test
	void enableAndDisableShowTheVersionAndRegisterTheListener() {
		assertTrue(enableOutput.contains("[LoginSystem] Version:  1.0  is enabled now!!"));
		// A true flying flag on an op right after enable shows that the listener was registered.
		assertTrue(join("Enabler", true).flying);
		// PluginManager has no way to remove a listener, so later tests still reach it after
		// onDisable.
		assertTrue(console(plugin::onDisable).contains("[LoginSystem] Version: 1.0  is disabled now!!"));
	}

	@Test
	void anOperatorWhoJoinsIsLockedAndOthersAreNot() throws IOException {
		Player op = join("Lockedop", true);
		assertTrue(op.allowFlight && op.flying && op.invisible);
		assertEquals(List.of(pleaseLogIn), op.messages);
		// YamlConfiguration saves in block style with two-space indent, so each player is a nested
		// key holding isLoggedIn.
		assertTrue(Files.readString(file("login.yml")).contains("  Lockedop:\n    isLoggedIn: false\n"));
		Player guest = join("Freeguest", false);
		assertFalse(guest.allowFlight || guest.flying || guest.invisible);
		assertTrue(guest.messages.isEmpty());
	}

	@Test
	void chatIsCancelledUntilTheRightLoginLine() throws IOException {
		Player p = join("Chatter", true);
		assertTrue(chat(p, "hello"));
		assertTrue(chat(p, "login Chatter wrong"));
		assertTrue(p.flying && p.invisible);
		// Fired without runPending to show that the chat is cancelled at once while the unlock
		// waits for the queued task.
		assertTrue(fire(new AsyncPlayerChatEvent(p, "login Chatter password")).isCancelled());
		assertTrue(p.flying);
		Bukkit.getScheduler().runPending();
		assertFalse(p.flying || p.invisible);
		assertEquals(List.of(Sound.ENTITY_PLAYER_LEVELUP), p.sounds);
		assertTrue(p.messages.contains("You have successfully logged in!"));
		assertTrue(Files.readString(file("login.yml")).contains("  Chatter:\n    isLoggedIn: true\n"));
		assertFalse(chat(p, "hello"));
		assertFalse(chat(join("Chatguest", false), "hello"));
	}

	@Test
	void thePasswordComesFromPasswordTxt() throws IOException {
		Player p = join("Keeper", true);
		// After a failed login with the file absent, password.txt exists and holds the default
		// text password.
		Files.deleteIfExists(file("password.txt"));
		chat(p, "login Keeper nope");
		assertEquals("password", Files.readString(file("password.txt")));
		// Only the first line counts as the password, so password fails below and s3cret unlocks.
		Files.writeString(file("password.txt"), "s3cret\nnot this line");
		chat(p, "login Keeper password");
		assertTrue(p.flying);
		chat(p, "login Keeper s3cret");
		assertFalse(p.flying);

		Player q = join("Resetter", true);
		// An empty file is reported on the console, the login still succeeds with the default, and
		// the file is rewritten with it.
		Files.writeString(file("password.txt"), "");
		assertTrue(console(() -> chat(q, "login Resetter password")).contains("Password cannot be null!"));
		assertFalse(q.flying);
		assertEquals("password", Files.readString(file("password.txt")));
	}

	@Test
	void eachLoginIsLoggedWithTheBlockCoordinates() throws IOException {
		chat(join("Logger", true), "login Logger password");
		// (?s) lets .* span the other lines of the shared log; the timestamp has the form
		// yyyy-MM-dd HH:mm:ss.
		assertTrue(Files.readString(file("Oplog.log")).matches(
				"(?s).*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d - Logger logged in at \\(10, 64, -4\\)\n.*"));
	}

	@Test
	void movesAreCancelledUntilLogin() {
		Player p = join("Mover", true);
		assertTrue(fire(new PlayerMoveEvent(p)).isCancelled());
		chat(p, "login Mover password");
		assertFalse(fire(new PlayerMoveEvent(p)).isCancelled());
	}

	@Test
	void actionsAreCancelledWithAReminderUntilLogin() {
		Player p = join("Builder", true);
		assertTrue(fire(new BlockBreakEvent(p)).isCancelled());
		fire(new PlayerChangedWorldEvent(p));
		// One reminder from the join, one from the cancelled block break and one from the world
		// change, which cannot be cancelled but still sends one.
		assertEquals(List.of(pleaseLogIn, pleaseLogIn, pleaseLogIn), p.messages);
		chat(p, "login Builder password");
		assertFalse(fire(new BlockBreakEvent(p)).isCancelled());
		Player guest = join("Breaker", false);
		// A non-op player is not locked, so the break passes and no reminder is sent.
		assertFalse(fire(new BlockBreakEvent(guest)).isCancelled());
		assertTrue(guest.messages.isEmpty());
	}
}
