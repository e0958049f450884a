/*
 * Counts consecutive kills per player in a static map that the command handler also reads. On each
 * player death it raises the killer's count, rewards the killer at every multiple of the
 * configured streak, and resets the victim. The reward is a potion effect, a sound, an optional
 * Vault deposit and a broadcast or private message, all read from the config at the moment of
 * death.
 */
package rallatix.polemistis.killstreaks.listeners;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.potion.PotionEffect;

import rallatix.polemistis.killstreaks.KillStreaks;
import rallatix.polemistis.killstreaks.Main;

public class MainListener implements Listener {

	/**
	 * Keyed by Player; each player gets an entry of 0 on their first kill or death, and entries
	 * are never removed.
	 */
	public static Map<Player, Integer> streakMap = new HashMap<>();
	private static Economy econ = null;
	
	static {
		// Fetched once, when the class is first initialized.
		econ = Main.economy();
	}
	
	private static boolean isOnStreak(Player p) {
		// With a streak value of 0, any recorded count qualifies.
		if (streakMap.containsKey(p) && streakMap.get(p) >= KillStreaks.getStreakValue()) {
			return true;
		} else {
			return false;
		}
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
		Player victim = event.getEntity();
		Player killer = victim.getKiller();
		if (killer != null && !streakMap.containsKey(killer)) {
			streakMap.put(killer, 0);
		}
		if (!streakMap.containsKey(victim)) {
			streakMap.put(victim, 0);
		}
		if (killer != null && killer.hasPermission("mckillstreak.user")) {
			// Only killers with the user permission gain a kill. With streak 3, counts 3, 6 and 9
			// trigger rewards.
			streakMap.put(killer, streakMap.get(killer) + 1);
			// rewards are given at every multiple of the streak value, and never while it is 0
			if (KillStreaks.getStreakValue() > 0 && streakMap.get(killer) % KillStreaks.getStreakValue() == 0) {
				killer.addPotionEffect(new PotionEffect(KillStreaks.getEffectType(), KillStreaks.getEffectDuration(), KillStreaks.getEffectLevel() - 1));
				killer.playSound(killer.getLocation(), Sound.ANVIL_LAND, 20f, 0f);
				// "$" is stripped before parsing, so "$100" deposits 100.
				if (KillStreaks.getPrizeMoneyValue() > 0) {
					econ.depositPlayer(killer.getName(), KillStreaks.getPrizeMoneyValue());
					killer.sendMessage(String.format(ChatColor.RED + "[%s] " + ChatColor.GREEN + "$%s has been added to your account", KillStreaks.getPrefix(), KillStreaks.getPrizeMoneyValue()));
				}
				if (KillStreaks.getBroadcastBoolean()) {
					Bukkit.broadcastMessage(String.format(ChatColor.RED + "[%s] " + ChatColor.DARK_PURPLE + "%s " + ChatColor.GREEN + "is on a killstreak of %s!", KillStreaks.getPrefix(), killer.getName(), streakMap.get(killer) ));
				} else {
					killer.sendMessage(String.format(ChatColor.RED + "[%s] " + ChatColor.GREEN + "You are on a killstreak of %s!", KillStreaks.getPrefix(), streakMap.get(killer) ));
				}
				
			}
		}
		// A death resets the victim's count; one that reached the threshold is also announced.
		if (isOnStreak(victim)) {
			// A victim at or above the threshold who lacks the user permission keeps their count.
			// The broadcast needs a player killer, so other deaths reset the count silently.
			if (victim.hasPermission("mckillstreak.user")) {
				streakMap.put(victim, 0);
				if (killer != null) {
					Bukkit.broadcastMessage(String.format(ChatColor.RED + "[%s] " + ChatColor.DARK_RED + "%s's " + ChatColor.GREEN + "killstreak was ended by " + ChatColor.DARK_PURPLE + "%s", KillStreaks.getPrefix(), victim.getName(), killer.getName()));
				}
			}
		} else {
			streakMap.put(victim, 0);
		}
	}
}
