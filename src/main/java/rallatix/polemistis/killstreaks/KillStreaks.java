package rallatix.polemistis.killstreaks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.potion.PotionEffectType;

public class KillStreaks {
	
	public static FileConfiguration getConfig() {
		// YAMLS and FILES are paired by index, and index 0 holds the main config together with its
		// file.
		return Main.YAMLS[0];
	}
	
	public static File getConfigFile() {
		return Main.FILES[0];
	}
	
	public static void saveYamls() {
        for (int i = 0; i < Main.YAMLS.length; i++) {
                try {
                    // Only files that already exist are written. createFiles is what creates
                    // missing ones.
                    if (Main.FILES[i].exists()) {
                        Main.YAMLS[i].save(Main.FILES[i]);
                    }
                } catch (FileNotFoundException e){
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
	}
	
	/**
	 * Creates the files if they do not already exist
	 * @throws IOException
	 */
	static void createFiles() throws IOException {
		if (!Main.plugin.getDataFolder().exists()) {
			Main.plugin.getDataFolder().mkdir();
		}
		for (int i = 0; i < Main.FILES.length; i++) {
			File f = Main.FILES[i];
			// Null entries in FILES are skipped. Each created file is filled at once with its
			// in-memory YAML.
			if (f != null && !f.exists()) {
				f.createNewFile();
				Main.YAMLS[i].save(f);
			}
		}
	}
	
	/**
	 * creates the plugin files, printing any failure
	 */
	static void firstRun() {
		try { createFiles(); } catch (IOException e) { e.printStackTrace(); }
	}
	
	/**
	 * 
	 * @return boolean to determine if the streak should be broadcasted to the world or not
	 */
	public static boolean getBroadcastBoolean() {
		return getConfig().getBoolean("broadcast");
	}
	
	/**
	 * 
	 * @return the streak value which is required for the killstreak benefits to take place
	 */
	public static int getStreakValue() {
		return getConfig().getInt("streak");
	}
	
	/**
	 * 
	 * @return the type of potioneffect to give the player
	 */
	public static PotionEffectType getEffectType() {
		// The config stores the type lowercase, so it is uppercased before the name lookup.
		return PotionEffectType.getByName(getConfig().getString("effect.type").toUpperCase());
	}
	
	/**
	 * 
	 * @return the effect level
	 */
	public static int getEffectLevel() {
		return getConfig().getInt("effect.level");
	}
	
	/**
	 * 
	 * @return the effect duration in ticks
	 */
	public static int getEffectDuration() {
		// Converts the configured seconds to ticks at 20 per second, so 30 becomes 600.
		return getConfig().getInt("effect.duration") * 20;
	}
	
	/**
	 * 
	 * @return the amount to give to a player when they hit their killstreak
	 */
	public static int getPrizeMoneyValue() {
		// The leading "$" is stripped, so "$100" becomes 100. Any other non-numeric text makes
		// parseInt throw.
		return Integer.parseInt(getConfig().getString("streak prize").replace("$", "").trim());
	}
	
	
	/**
	 * 
	 * @return the prefix used for messages.
	 */
	public static String getPrefix() {
		return getConfig().getString("prefix");
	}
	
}
