// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.potion;

public final class PotionEffectType {
	private static final String[] NAMES = { "SPEED", "SLOW", "FAST_DIGGING", "SLOW_DIGGING", "INCREASE_DAMAGE", "HEAL", "HARM", "JUMP", "CONFUSION", "REGENERATION", "DAMAGE_RESISTANCE", "FIRE_RESISTANCE", "WATER_BREATHING", "INVISIBILITY", "BLINDNESS", "NIGHT_VISION", "HUNGER", "WEAKNESS", "POISON", "WITHER", "HEALTH_BOOST", "ABSORPTION", "SATURATION" };
	/** The types by id. The ids start at 1, so element 0 stays empty. */
	private static final PotionEffectType[] BY_ID = new PotionEffectType[NAMES.length + 1];

	static {
		for (int i = 0; i < NAMES.length; i++) {
			BY_ID[i + 1] = new PotionEffectType(NAMES[i]);
		}
	}

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the type of that exact name, or null
	 */
	public static PotionEffectType getByName(String name) {
		for (int i = 1; i < BY_ID.length; i++) {
			if (BY_ID[i].name.equals(name)) {
				return BY_ID[i];
			}
		}
		return null;
	}

	/**
	 * @return the types by id, element 0 empty
	 */
	public static PotionEffectType[] values() {
		return BY_ID.clone();
	}
}
