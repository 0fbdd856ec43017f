// Example: does the server's part, not a server. Loads the plugin named in plugin.yml, then turns
// each line of standard input into an event for one player, as README.md shows.
package example;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {

	public static void main(String[] args) throws Exception {
		ClassLoader loader = ExampleServer.class.getClassLoader();
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader)
				.getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			String[] words = line.split(" +", 3);
			try {
				PlayerEvent event;
				if (words[0].equals("join")) {
					String[] at = words[2].split(" +");
					boolean op = at[0].equals("op");
					int x = op ? 1 : 0;
					players.put(words[1], new Player(words[1], op, new Location(Double.parseDouble(at[x]),
							Double.parseDouble(at[x + 1]), Double.parseDouble(at[x + 2]))));
					event = new PlayerJoinEvent(players.get(words[1]));
				} else if (!players.containsKey(words[1])) {
					System.out.println(words[1] + " has not joined");
					continue;
				} else if (words[0].equals("chat")) {
					event = new AsyncPlayerChatEvent(players.get(words[1]), words.length > 2 ? words[2] : "");
				} else {
					event = (PlayerEvent) eventClass(words[0]).getConstructor(Player.class)
							.newInstance(players.get(words[1]));
				}
				// A real server fires chat events off the main thread; here all runs on one
				// thread, and queued tasks run right after each event.
				Bukkit.getPluginManager().callEvent(event);
				Bukkit.getScheduler().runPending();
				Player player = event.getPlayer();
				System.out.println(player.getName() + " " + event.getClass().getSimpleName() + (event instanceof Cancellable c && c.isCancelled() ? " cancelled" : " allowed")
						+ " flying=" + player.flying + " invisible=" + player.invisible);
			} catch (ReflectiveOperationException | RuntimeException e) {
				System.out.println("Cannot read: " + line + " (" + e + ")");
			}
		}
		plugin.onDisable();
	}

	private static Class<?> eventClass(String name) throws ClassNotFoundException {
		try {
			return Class.forName("org.bukkit.event.player." + name);
		} catch (ClassNotFoundException e) {
			return Class.forName("org.bukkit.event.block." + name);
		}
	}
}
