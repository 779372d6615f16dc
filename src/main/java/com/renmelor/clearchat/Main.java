/*
 * Adds chat clearing and chat locking to a Bukkit server. onCommand handles both commands by the
 * label typed, and onPlayerChat enforces the lock. The lock state lives in the loaded config under
 * settings.locked: onCommand toggles it and onPlayerChat reads it. Both methods are synchronized
 * on the plugin instance, so a toggle and a chat check never interleave.
 */
package com.renmelor.clearchat;

import java.util.logging.Level;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin that clears the chat and locks/unlocks it.
 */

public class Main extends JavaPlugin implements Listener{

	public void onEnable() {
		// Registering this instance as a listener is what lets onPlayerChat receive chat events.
		Bukkit.getPluginManager().registerEvents(this, this);
		getLogger().log(Level.FINE, "ChatUtils+ by exampledev loaded.");
	}
	public void onDisable() {
		getLogger().log(Level.FINE, "ChatUtils+ by exampledev unloaded.");
	}

	/**
	 * Built once when the plugin object is created, so '&' codes are translated then and later
	 * prefix edits are not picked up.
	 */
	String prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.prefix"));

	public synchronized boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage(prefix + "The console cannot use this command!");
			return true;
		}
		Player p = (Player) sender;
		if(label.equalsIgnoreCase("cc") || label.equalsIgnoreCase("clearchat")){
			if(p.hasPermission("chatutils.clearchat")){
				// Each pass rereads clear-amount; 100 broadcasts 100 blank lines, while zero or a
				// negative value broadcasts none.
				for(int i = 0; i < getConfig().getInt("settings.clear-amount"); i++){
					Bukkit.broadcastMessage(" ");
				}
				for(String s : getConfig().getStringList("messages.cleared-chat")){
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', s.replace("%player%", p.getName())));
				}
			}else{
				p.sendMessage(prefix + "You do not have permission to use this plugin.");
			}
		}
		if(label.equalsIgnoreCase("lc") || label.equalsIgnoreCase("lockchat")){
			if(!(sender instanceof Player)){
				sender.sendMessage(prefix + "The console cannot lock/unlock chat.");
				return true;
			}
			if(p.hasPermission("chatutils.lockchat")){
				// Flips the flag: a locked chat becomes unlocked and gets the unlocked messages;
				// otherwise it locks.
				if(getConfig().getBoolean("settings.locked")){
					getConfig().set("settings.locked", false);
					for(String s : getConfig().getStringList("messages.unlocked-chat")){
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', s.replace("%player%", p.getName())) );
					}
				}else{
					getConfig().set("settings.locked", true);
					for(String s : getConfig().getStringList("messages.locked-chat")){
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', s.replace("%player%", p.getName())) );
					}
				}
			}else{
				p.sendMessage(prefix + "You do not have permission to use this plugin.");
			}
		}


		// Returning true for every label stops Bukkit from printing the command's usage text.
		return true;
	}
	@EventHandler
	public synchronized void onPlayerChat(AsyncPlayerChatEvent e){
		if(getConfig().getBoolean("settings.locked")){
			if(!e.getPlayer().hasPermission("chatutils.lockbypass")){
				// Cancelling keeps the message from everyone, while holders of the bypass
				// permission are never blocked.
				e.setCancelled(true);
				for(String s : getConfig().getStringList("messages.tried-to-talk")){
					e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', s.replace("%player%", e.getPlayer().getName())));
				}
			}
		}
	}
}
