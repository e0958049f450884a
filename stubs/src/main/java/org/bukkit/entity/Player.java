// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	/** The player who killed this one, set before its death event; null for any other death. */
	public Player killer;
	/** Every message, effect and sound that this player received, in order. */
	public final List<String> received = new ArrayList<>();

	public Player(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = new HashSet<>(permissions);
	}

	public String getName() {
		return name;
	}

	public Player getKiller() {
		return killer;
	}

	public Location getLocation() {
		return new Location();
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		received.add(message);
		Bukkit.print(name, message);
	}

	public void addPotionEffect(PotionEffect effect) {
		sendMessage("effect " + effect);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound " + sound);
	}
}
