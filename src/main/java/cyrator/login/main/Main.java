/*
 * Plugin entry point that stores itself in a static field, prints the plugin version to the
 * console and registers one Login listener when enabled, then prints the version again when
 * disabled.
 */
package cyrator.login.main;

import cyrator.login.system.Login;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	/**
	 * Formatted prefix that the Login listener puts before each message it sends to a player; the
	 * trailing space separates it from the text that follows.
	 */
	public static final String prefix = "\u00a7x\u00a7f\u00a7b\u00a75\u00a70\u00a75\u00a70L\u00a7x\u00a7f\u00a7b\u00a75\u00a7a\u00a74\u00a7ao\u00a7x\u00a7f\u00a7c\u00a76\u00a73\u00a74\u00a75g\u00a7x\u00a7f\u00a7c\u00a76\u00a7d\u00a73\u00a7fi\u00a7x\u00a7f\u00a7d\u00a77\u00a77\u00a73\u00a7an\u00a7x\u00a7f\u00a7d\u00a78\u00a71\u00a73\u00a74S\u00a7x\u00a7f\u00a7d\u00a78\u00a7a\u00a72\u00a7ey\u00a7x\u00a7f\u00a7e\u00a79\u00a74\u00a72\u00a79s\u00a7x\u00a7f\u00a7e\u00a79\u00a7e\u00a72\u00a73t\u00a7x\u00a7f\u00a7f\u00a7a\u00a77\u00a71\u00a7ee\u00a7x\u00a7f\u00a7f\u00a7b\u00a71\u00a71\u00a78m ";
	
	public static Main main;
	
	@Override
	public void onEnable() {
		
		// Must be set before Login is constructed, because Login, LogManagement and
		// PasswordManagement all build their file paths from Main.main.getName().
		main = this;
		Bukkit.getConsoleSender().sendMessage("" + ChatColor.WHITE + "[" + ChatColor.RED + "LoginSystem" +
				ChatColor.WHITE + "] " + ChatColor.YELLOW + "Version:  "+ 
				ChatColor.GOLD + this.getDescription().getVersion() + " " +
				ChatColor.BLUE + " is enabled now!!");
		// The only listener registered, so it handles every player event in the plugin.
		Bukkit.getPluginManager().registerEvents(new Login(), this);
		
	}
	
	
	@Override
	public void onDisable() {
		
		
		Bukkit.getConsoleSender().sendMessage("" + ChatColor.WHITE + "["
				+ ChatColor.RED + "LoginSystem" + ChatColor.WHITE + "] " 
				+ ChatColor.YELLOW + "Version: " + ChatColor.GOLD + this.getDescription().getVersion() + " " + ChatColor.BLUE + " is disabled now!!");
		
	}
	
	
}
