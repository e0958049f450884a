package rallatix.polemistis.killstreaks;

import java.io.File;
import java.io.InputStreamReader;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import rallatix.polemistis.killstreaks.commands.KillStreakCommand;
import rallatix.polemistis.killstreaks.listeners.MainListener;

public class Main extends JavaPlugin {

	public static Main plugin;
	/** The plugin's files, paired by index with YAMLS: index 0 is config.yml. */
	public static File[] FILES;
	public static FileConfiguration[] YAMLS;

	public static Main getPlugin() {
		return plugin;
	}

	/**
	 * 
	 * @return the server's plugin manager
	 */
	public PluginManager getPM() {
		return Bukkit.getPluginManager();
	}

	/**
	 * 
	 * @return the economy that Vault provides
	 */
	public static Economy economy() {
		return Bukkit.getServicesManager().load(Economy.class);
	}

	@Override
	public void onEnable() {
		plugin = this;
		FILES = new File[] { new File(getDataFolder(), "config.yml") };
		YAMLS = new FileConfiguration[] { YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("config.yml"))) };
		// The defaults are written to a missing file, then the file is read so that edits made there count.
		KillStreaks.firstRun();
		YAMLS[0] = YamlConfiguration.loadConfiguration(FILES[0]);
		getCommand("killstreak").setExecutor(new KillStreakCommand());
		getPM().registerEvents(new MainListener(), this);
	}
}
