// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		// A null type is accepted here, unlike Bukkit, which rejects it.
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	@Override
	public String toString() {
		return type.getName() + " for " + duration + " ticks, amplifier " + amplifier;
	}
}
