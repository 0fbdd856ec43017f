/*
 * Keeps every operator locked from join until they type the password in chat, while non-op players
 * pass through every handler untouched. On join, an op's isLoggedIn flag in login.yml is set to
 * false, and the op is made flying and invisible. Movement is cancelled, and every other gameplay
 * handler passes its event to requireLogin, which cancels the event and reminds the player while
 * the flag is false. onChat compares the message with PasswordManagement's password, and on a
 * match it schedules login on the main thread, which sets the flag, restores flight and visibility
 * and writes an entry through LogManagement. The flag lives only in the shared cfg object, and
 * saveCfg writes that object back to the file.
 */
package cyrator.login.system;

import cyrator.login.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerChangedMainHandEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerHarvestBlockEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupArrowEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.event.player.PlayerTakeLecternBookEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Login implements Listener{

	/**
	 * Backing file for cfg; every saveCfg call writes to it.
	 */
	public File file;
	/**
	 * In-memory state shared by all handlers, with one boolean per player at
	 * Players.<name>.isLoggedIn.
	 */
	public FileConfiguration cfg;
	
	public Login() {
		
		this.file = new File("plugins/" + Main.main.getName(), "login.yml");
		// Loaded once when the listener is created; a missing file gives an empty configuration,
		// so every flag lookup starts out false.
		this.cfg = YamlConfiguration.loadConfiguration(this.file);
		
	}
	
	/**
	 * HIGHEST runs after the lower-priority join handlers.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onOperatorJoin(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		if(p.isOp()) {
			
			// Reset on every join, so a login from an earlier session never carries over.
			cfg.set("Players." + p.getName() + ".isLoggedIn" , false);
			saveCfg();
			
			// Flight is allowed first because Bukkit's setFlying(true) throws an
			// IllegalArgumentException when the player may not fly.
			p.setAllowFlight(true);
			p.setInvisible(true);
			p.setFlying(true);
			
			p.sendMessage(Main.prefix + "| \u00a7x\u00a7f\u00a7b\u00a70\u00a70\u00a70\u00a70P\u00a7x\u00a7f\u00a7b\u00a70\u00a79\u00a70\u00a79l\u00a7x\u00a7f\u00a7b\u00a71\u00a72\u00a71\u00a72e\u00a7x\u00a7f\u00a7c\u00a71\u00a7b\u00a71\u00a7ba\u00a7x\u00a7f\u00a7c\u00a72\u00a74\u00a72\u00a74s\u00a7x\u00a7f\u00a7c\u00a72\u00a7d\u00a72\u00a7de \u00a7x\u00a7f\u00a7c\u00a73\u00a76\u00a73\u00a76l\u00a7x\u00a7f\u00a7c\u00a73\u00a7f\u00a73\u00a7fo\u00a7x\u00a7f\u00a7d\u00a74\u00a78\u00a74\u00a78g \u00a7x\u00a7f\u00a7d\u00a75\u00a71\u00a75\u00a71i\u00a7x\u00a7f\u00a7d\u00a75\u00a7a\u00a75\u00a7an!");
			
		}
		
	}
	
	/**
	 * The chat event is fired off the main server thread, which is why the config save and login
	 * below go through the scheduler.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onChat(AsyncPlayerChatEvent e) {
		
		boolean isLoggedIn = cfg.getBoolean("Players." + e.getPlayer().getName() + ".isLoggedIn");
		
		// The save is handed to the main thread instead of being run from the chat thread.
		Bukkit.getScheduler().runTask(Main.main, this::saveCfg);
		
		// A new instance on each message means password.txt is read again every time, so edits to
		// it take effect without a restart.
		PasswordManagement pw = new PasswordManagement();
		
		String message = e.getMessage();
		
		// Non-ops, and ops already logged in, skip this block and their chat is left alone.
		if(e.getPlayer().isOp() && !isLoggedIn) {
			
			// The message must both begin and end with "login <name> <password>"; for player Admin
			// with password "password", typing "login Admin password" matches.
			if(message.startsWith("login " + e.getPlayer().getName() + " " +pw.getPassword())
			          && message.endsWith("login " + e.getPlayer().getName() + " " + pw.getPassword())) {
				
				// Cancelled so that the password is never broadcast to other players.
				e.setCancelled(true);
				// login changes player state and writes files, so it runs on the main server
				// thread through the scheduler.
				Bukkit.getScheduler().runTask(Main.main, () -> this.login(e.getPlayer()));
				
			} else {
				
				// Wrong attempts are cancelled as well, so nothing an op types before logging in
				// reaches chat.
				e.setCancelled(true);
				
			}
			
		}

	}
	
	/**
	 * Handled apart from requireLogin so that the frequent move events cancel quietly, without
	 * sending a reminder each time.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onMove(PlayerMoveEvent e) {
		
		boolean isLoggedIn = cfg.getBoolean("Players." + e.getPlayer().getName() + ".isLoggedIn");
		saveCfg();
		
		// Cancelling the move keeps the op in place until login.
		if(e.getPlayer().isOp() && !isLoggedIn) {
			e.setCancelled(true);
		}
		
	}
	
	/**
	 * Cancelling the preprocess event stops the command before it runs, so a locked op cannot use
	 * any command, including ones that would change the login state.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onCommandDispatch(PlayerCommandPreprocessEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	/**
	 * This handler and the ones after it only pass the player and the event to requireLogin; the
	 * priority changes only when a handler runs compared with other plugins.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onBlockPlace(BlockPlaceEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onBlockBreak(BlockBreakEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onItemDrop(PlayerDropItemEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onItemPickup(PlayerPickupItemEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onArmorStandManipulate(PlayerArmorStandManipulateEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onBedEnter(PlayerBedEnterEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onBedLeave(PlayerBedLeaveEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onChangeMainHand(PlayerChangedMainHandEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	/**
	 * PlayerChangedWorldEvent is not Cancellable and fires after the world change, so requireLogin
	 * can only send the reminder here.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onSwitchWorld(PlayerChangedWorldEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onBookEdit(PlayerEditBookEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onThrowEgg(PlayerEggThrowEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
			
	}
	
	/**
	 * PlayerExpChangeEvent is not Cancellable, so for a locked op requireLogin only sends the
	 * reminder and the experience is still gained.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onGetExp(PlayerExpChangeEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onHarvestBlock(PlayerHarvestBlockEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onGamemodeChange(PlayerGameModeChangeEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onInteractEntity(PlayerInteractEntityEvent e) {
		
		Player p  = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onInteract(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onItemConsume(PlayerItemConsumeEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onItemHeld(PlayerItemHeldEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
	
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onArrowPickup(PlayerPickupArrowEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPortal(PlayerPortalEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onShear(PlayerShearEntityEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onSwapHands(PlayerSwapHandItemsEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onTakeLectern(PlayerTakeLecternBookEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onTeleport(PlayerTeleportEvent e) {
		
		Player p = e.getPlayer();
		this.requireLogin(p, e);
		
	}
	
	/**
	 * Shared gate for the gameplay handlers: for an op whose flag is false, it cancels the event
	 * where possible and sends the login reminder on every call.
	 */
	public void requireLogin(Player p, Event e) {
		
		// A missing key reads as false, so an op who has no entry counts as not logged in.
		boolean isLoggedIn = cfg.getBoolean("Players." + p.getName() + ".isLoggedIn");
		// The unchanged configuration is written back to login.yml on the calling thread, both
		// here and after the check.
		saveCfg();
		
		if(p.isOp() && !isLoggedIn) {
			
			// The check is needed because some of the events passed in do not implement
			// Cancellable; for those, only the message is sent.
			if(e instanceof Cancellable) {
				((Cancellable) e).setCancelled(true);
			}
			p.sendMessage(Main.prefix + "| \u00a7x\u00a7f\u00a7b\u00a70\u00a70\u00a70\u00a70P\u00a7x\u00a7f\u00a7b\u00a70\u00a79\u00a70\u00a79l\u00a7x\u00a7f\u00a7b\u00a71\u00a72\u00a71\u00a72e\u00a7x\u00a7f\u00a7c\u00a71\u00a7b\u00a71\u00a7ba\u00a7x\u00a7f\u00a7c\u00a72\u00a74\u00a72\u00a74s\u00a7x\u00a7f\u00a7c\u00a72\u00a7d\u00a72\u00a7de \u00a7x\u00a7f\u00a7c\u00a73\u00a76\u00a73\u00a76l\u00a7x\u00a7f\u00a7c\u00a73\u00a7f\u00a73\u00a7fo\u00a7x\u00a7f\u00a7d\u00a74\u00a78\u00a74\u00a78g \u00a7x\u00a7f\u00a7d\u00a75\u00a71\u00a75\u00a71i\u00a7x\u00a7f\u00a7d\u00a75\u00a7a\u00a75\u00a7an!");
			
		}
		
		saveCfg();
		
	}
	
	/**
	 * Called only through the scheduler from onChat, so it runs on the main thread after a
	 * matching password.
	 */
	public void login(Player p) {
		
		String loginMsg = "\u00a7x\u00a74\u00a7d\u00a7c\u00a7b\u00a70\u00a70Y\u00a7x\u00a74\u00a7e\u00a7c\u00a7d\u00a70\u00a78o\u00a7x\u00a75\u00a70\u00a7c\u00a7f\u00a71\u00a70u \u00a7x\u00a75\u00a71\u00a7d\u00a71\u00a71\u00a78h\u00a7x\u00a75\u00a73\u00a7d\u00a72\u00a71\u00a7fa\u00a7x\u00a75\u00a74\u00a7d\u00a74\u00a72\u00a77v\u00a7x\u00a75\u00a75\u00a7d\u00a76\u00a72\u00a7fe \u00a7x\u00a75\u00a77\u00a7d\u00a78\u00a73\u00a77s\u00a7x\u00a75\u00a78\u00a7d\u00a7a\u00a73\u00a7fu\u00a7x\u00a75\u00a7a\u00a7d\u00a7c\u00a74\u00a77c\u00a7x\u00a75\u00a7b\u00a7d\u00a7e\u00a74\u00a7fc\u00a7x\u00a75\u00a7c\u00a7d\u00a7f\u00a75\u00a76e\u00a7x\u00a75\u00a7e\u00a7e\u00a71\u00a75\u00a7es\u00a7x\u00a75\u00a7f\u00a7e\u00a73\u00a76\u00a76s\u00a7x\u00a76\u00a71\u00a7e\u00a75\u00a76\u00a7ef\u00a7x\u00a76\u00a72\u00a7e\u00a77\u00a77\u00a76u\u00a7x\u00a76\u00a74\u00a7e\u00a79\u00a77\u00a7el\u00a7x\u00a76\u00a75\u00a7e\u00a7a\u00a78\u00a75l\u00a7x\u00a76\u00a76\u00a7e\u00a7c\u00a78\u00a7dy \u00a7x\u00a76\u00a78\u00a7e\u00a7e\u00a79\u00a75l\u00a7x\u00a76\u00a79\u00a7f\u00a70\u00a79\u00a7do\u00a7x\u00a76\u00a7b\u00a7f\u00a72\u00a7a\u00a75g\u00a7x\u00a76\u00a7c\u00a7f\u00a74\u00a7a\u00a7dg\u00a7x\u00a76\u00a7d\u00a7f\u00a76\u00a7b\u00a75e\u00a7x\u00a76\u00a7f\u00a7f\u00a77\u00a7b\u00a7cd \u00a7x\u00a77\u00a70\u00a7f\u00a79\u00a7c\u00a74i\u00a7x\u00a77\u00a72\u00a7f\u00a7b\u00a7c\u00a7cn\u00a7x\u00a77\u00a73\u00a7f\u00a7d\u00a7d\u00a74!";

		// Once this is true, every check in this class lets the player through until their next
		// join resets it.
		cfg.set("Players." + p.getName() + ".isLoggedIn", true);
		saveCfg();
		
		// Volume 3.0 and pitch 2.0 give a loud, high level-up sound.
		p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 3.0f, 2.0f);
		p.setFlying(false);
		// Undoes the flight granted on join, except in creative and spectator, where the game mode
		// allows flight anyway.
		p.setAllowFlight(p.getGameMode() == GameMode.CREATIVE || p.getGameMode() == GameMode.SPECTATOR);
		p.setInvisible(false);
		
		// Blank lines before and after the confirmation set it apart from the surrounding chat.
		p.sendMessage(ChatColor.DARK_BLUE + " ");
		p.sendMessage(ChatColor.DARK_BLUE + " ");
		p.sendMessage(ChatColor.DARK_BLUE + " ");
		p.sendMessage(ChatColor.DARK_BLUE + " ");
		p.sendMessage(ChatColor.DARK_BLUE + " ");
		p.sendMessage(loginMsg);
		
		// Each successful login adds one line to the operator log file.
		LogManagement logsys = new LogManagement();
		logsys.logOpJoin(p);
		
		p.sendMessage(ChatColor.DARK_BLUE + " ");
		p.sendMessage(ChatColor.DARK_BLUE + " ");
		p.sendMessage(ChatColor.DARK_BLUE + " ");
		p.sendMessage(ChatColor.DARK_BLUE + " ");
		p.sendMessage(ChatColor.DARK_BLUE + " ");
		
	}
	
	/**
	 * Writes all of cfg to login.yml; on failure the trace is printed and the in-memory flags stay
	 * as they are.
	 */
	public void saveCfg() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
