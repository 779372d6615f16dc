// Stand-in for Bukkit's Player: a name and the permissions it holds.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public record Player(String name, List<String> permissions) implements CommandSender {

	public String getName(){
		return name;
	}
	/**
	 * Exact list lookup, unlike Bukkit's permission defaults.
	 */
	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}
	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
	}
}
