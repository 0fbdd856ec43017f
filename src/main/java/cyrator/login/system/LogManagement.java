/*
 * Appends one line for each successful operator login to Oplog.log in the plugin folder, holding a
 * timestamp, the player's name and the player's block coordinates at login time.
 */
package cyrator.login.system;

import cyrator.login.main.Main;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class LogManagement {

	public File file;
	
	public LogManagement() {
		// The path is relative to the server's working directory.
		file = new File("plugins/" + Main.main.getName(), "Oplog.log");
	}
	
	public void logOpJoin(Player p) {
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = formatter.format(new Date());
		
		Location playerPosition = p.getLocation();
		
		// For a player named Admin standing at block (10, 64, -5), this gives the timestamp
		// followed by " - Admin logged in at (10, 64, -5)".
		String logMessage = String.format("%s - %s logged in at (%d, %d, %d)",
				date, p.getName(), playerPosition.getBlockX(),
				playerPosition.getBlockY(), playerPosition.getBlockZ());
		// Opening with append true keeps earlier lines, and try-with-resources closes the writer
		// even when write throws.
		try (FileWriter fw = new FileWriter(file, true)){
			fw.write(logMessage + '\n');
		} catch (IOException e) {
			
			// A failed write is only reported, so the login itself still goes through.
			e.printStackTrace();
			System.out.println("Failed to write to log file: " + e.getMessage());
			
		}
		
	}
	
}
