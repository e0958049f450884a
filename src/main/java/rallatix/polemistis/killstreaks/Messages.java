package rallatix.polemistis.killstreaks;

import org.bukkit.ChatColor;
import org.bukkit.potion.PotionEffectType;

public final class Messages {
	
	private String msg;
	public Messages(String msg) {
		this.msg = msg;
	}
	
	public static final String NOPERM = ChatColor.RED + "you don't have permission to use that command";
	public static final String INGAME = ChatColor.RED + "only in-game players can use this command";
	public static final String UNKNOWN = ChatColor.RED + "unknown killstreak command";
	
	/**
	 * Uses a brute force method to scan the array of potion types to find a respective potion effect and returns true if the string given is parsable, otherwise returns false
	 * @return a booleaned value which is true if the string is parsable to a potioneffect type or false if the string cannot be parsed
	 */
	public boolean isPotionParsable() {
		PotionEffectType[] petList = PotionEffectType.values();
		// The loop starts at 1, so element 0 of values() is never compared.
		for (int i = 1; i < petList.length; i++) {
			if (msg.equalsIgnoreCase(petList[i].getName())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 
	 * @return a booleaned value which is true if the string is parsable to an integer or false if the string cannot be parsed
	 */
	public boolean isIntParsable() {
		// Only the ASCII digits count, so a sign or a decimal point fails the check.
		char[] parsable = { '1', '2', '3', '4', '5', '6', '7', '8', '9', '0' };
		int legitCount = 0;
		for (char c : msg.toCharArray()) {
			int notEqualCount = 0;
			for (int j = 0; j < parsable.length; j++) {
				if (c != parsable[j]) {
					notEqualCount++;
				}
			}
			if (notEqualCount >= parsable.length) {
				return false;
			} else {
				legitCount++;
			}
		}
		if (legitCount == msg.toCharArray().length) {
			try {
				// An empty string or digits beyond int range fail here.
				Integer.parseInt(msg);
			} catch (NumberFormatException e) {
				return false;
			}
			return true;
		}
		return false;
	}
}
