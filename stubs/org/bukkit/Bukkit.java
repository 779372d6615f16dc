// Stand-in for the Bukkit server: main runs the plug-in for typed lines "name /command" or "name chat".
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import com.renmelor.clearchat.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;

public class Bukkit {

	static final List<Listener> listeners = new ArrayList<>();

	public static PluginManager getPluginManager(){
		// Here registration only records the listener and ignores the plugin, whereas Bukkit binds
		// each @EventHandler method of the listener to its event.
		return (listener, plugin) -> listeners.add(listener);
	}
	public static void broadcastMessage(String message){
		System.out.println(message);
	}
	public static void main(String[] args){
		listeners.clear();
		Map<String, CommandSender> senders = new HashMap<>();
		senders.put("console", System.out::println);
		for(String arg : args){
			String[] parts = arg.split("=", 2);
			senders.put(parts[0], new Player(parts[0], List.of(parts.length > 1 ? parts[1].split(",") : new String[0])));
		}
		Main plugin = new Main();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String[] line = in.nextLine().split(" ", 2);
			CommandSender sender = senders.get(line[0]);
			if(line[1].startsWith("/")){
				plugin.onCommand(sender, new Command(), line[1].substring(1), new String[0]);
				continue;
			}
			AsyncPlayerChatEvent e = new AsyncPlayerChatEvent((Player) sender);
			if(listeners.contains(plugin)){
				plugin.onPlayerChat(e);
			}
			if(!e.isCancelled()){
				broadcastMessage("<" + line[0] + "> " + line[1]);
			}
		}
		plugin.onDisable();
	}
}
