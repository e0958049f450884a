/*
 * Handles the killstreak command. With no arguments or "help", it shows the sender's current count
 * from the listener's shared streak map, and admins also get the usage list. Admin subcommands
 * reload the plugin, echo the config file, or write broadcast, streak and effect values into the
 * in-memory config and save it. The death listener reads these values through the KillStreaks
 * getters on every death, so changes apply from the next kill.
 */
package rallatix.polemistis.killstreaks.commands;

import java.io.FileNotFoundException;
import java.io.FileReader;

import net.minecraft.util.org.apache.commons.io.LineIterator;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import rallatix.polemistis.killstreaks.KillStreaks;
import rallatix.polemistis.killstreaks.Main;
import rallatix.polemistis.killstreaks.Messages;
import rallatix.polemistis.killstreaks.listeners.MainListener;

public class KillStreakCommand implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player player = null;
		if (sender instanceof Player) {
			player = (Player) sender;
		}
		// The label is the alias actually typed, so only "killstreak" (in any case) is handled.
		// Any other alias falls through to the final return.
		if (label.equalsIgnoreCase("killstreak")) {
			if (args.length == 0 || (args.length > 0 && args[0].equalsIgnoreCase("help"))) {
				// Admins get the full help and holders of only the user permission get just their
				// count. Senders with neither permission get no reply.
				if (sender.hasPermission("mckillstreak.admin")) {
					sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "~~~~~~~~~~~~~~" + ChatColor.DARK_RED + "" + ChatColor.BOLD + "Kill Streaks" + ChatColor.RED + "" + ChatColor.BOLD + "~~~~~~~~~~~~~~");
					if (sender instanceof Player) {
						// A player with no map entry yet, because no death has involved them, is
						// shown 0.
						sender.sendMessage(ChatColor.LIGHT_PURPLE + "Your Current Killstreak: " + ChatColor.DARK_PURPLE + (MainListener.streakMap.containsKey(player) ? MainListener.streakMap.get(player) : 0));
					}
					sender.sendMessage(ChatColor.LIGHT_PURPLE + "/killstreak set streak <int>");
					sender.sendMessage(ChatColor.LIGHT_PURPLE + "/killstreak set effect <potioneffect> <duration> (level)");
					sender.sendMessage(ChatColor.LIGHT_PURPLE + "/killstreak set broadcast <true/false>");
					sender.sendMessage(ChatColor.LIGHT_PURPLE + "/killstreak print");
					sender.sendMessage(ChatColor.LIGHT_PURPLE + "/killstreak reload");
					sender.sendMessage(String.format(ChatColor.DARK_GRAY + "Version: " + ChatColor.GRAY + "%s", Main.getPlugin().getDescription().getVersion()));
					sender.sendMessage(String.format(ChatColor.DARK_GRAY + "Authors: " + ChatColor.GRAY + "%s", Main.getPlugin().getDescription().getAuthors()));
				} else if (sender.hasPermission("mckillstreak.user")) {
					if (sender instanceof Player) {
						sender.sendMessage(ChatColor.LIGHT_PURPLE + "Your Current Killstreak: " + (MainListener.streakMap.containsKey(player) ? MainListener.streakMap.get(player) : 0));
					}
				}
			}
				else {
				// Every subcommand needs the admin permission; other senders get no message.
				if (sender.hasPermission("mckillstreak.admin")) {
					if (args[0].equalsIgnoreCase("reload")) {
						// Disabling and then enabling through the plugin manager reruns the
						// plugin's enable logic.
						Main.getPlugin().getPM().disablePlugin(Main.getPlugin());
						Main.getPlugin().getPM().enablePlugin(Main.getPlugin());
						sender.sendMessage(String.format("%s[%s] %sreloaded plugin", ChatColor.RED, Main.getPlugin().getDescription().getName(), ChatColor.GREEN));
					} else {
						if (args[0].equalsIgnoreCase("print")) {
							LineIterator iterator = null;
							try {
								// Reads the file on disk, so it shows the config as last saved
								// rather than the live object.
								iterator = new LineIterator(new FileReader(KillStreaks.getConfigFile()));
							} catch (FileNotFoundException e) {
								e.printStackTrace();
								return false;
							}
							while (iterator.hasNext()) {
								sender.sendMessage(ChatColor.LIGHT_PURPLE + iterator.nextLine());
							}
							LineIterator.closeQuietly(iterator);
							return false;
						} else if (args[0].equalsIgnoreCase("set")) {
							// Each set form needs a key and a value, e.g. "set streak 5" is three
							// arguments.
							if (args.length > 2) {
								if (args[1].equalsIgnoreCase("broadcast")) {
									if (args[2].equalsIgnoreCase("true") || args[2].equalsIgnoreCase("false")) {
										// The check above limits the value to true or false in any
										// case, so "TRUE" is stored as boolean true.
										KillStreaks.getConfig().set("broadcast", Boolean.parseBoolean(args[2].toLowerCase()));
										KillStreaks.saveYamls();
										sender.sendMessage(ChatColor.LIGHT_PURPLE + String.format("Set broadcast to %s", args[2].toLowerCase()));
									} else {
										sender.sendMessage(ChatColor.RED + "/killstreak set broadcast <true/false>");
									}
								} else if (args[1].equalsIgnoreCase("streak")) {
									// isIntParsable accepts only ASCII digits within int range, so
									// parseInt below cannot throw. "5" stores 5, while "-1" shows
									// the usage.
									if (new Messages(args[2]).isIntParsable()) {
										KillStreaks.getConfig().set("streak", Integer.parseInt(args[2]));
										KillStreaks.saveYamls();
										sender.sendMessage(ChatColor.LIGHT_PURPLE + String.format("Set streak value to %s", args[2]));
									} else {
										sender.sendMessage(ChatColor.RED + "/killstreak set streak <int>");
									}
								} else if (args[1].equalsIgnoreCase("effect")) {
									if (args.length > 3) {
										if (new Messages(args[2]).isPotionParsable() && new Messages(args[3]).isIntParsable()) {
											int level = 1;
											// A missing or non-numeric level silently stays 1. The
											// listener subtracts 1 for the amplifier, so level 2
											// becomes amplifier 1.
											if (args.length > 4 && new Messages(args[4]).isIntParsable()) {
												level = Integer.parseInt(args[4]);
											}
											// The name is stored lowercase and uppercased again on
											// lookup. Duration is kept in seconds and read back as
											// ticks at 20 per second, so 30 becomes 600.
											KillStreaks.getConfig().set("effect.type", args[2].toLowerCase().trim());
											KillStreaks.getConfig().set("effect.level", level);
											KillStreaks.getConfig().set("effect.duration", Integer.parseInt(args[3]));
											KillStreaks.saveYamls();
										} else {
											sender.sendMessage(ChatColor.RED + "/killstreak set effect <potioneffect> <duration> (level)");
										}
									} else {
										sender.sendMessage(ChatColor.RED + "/killstreak set effect <potioneffect> <duration> (level)");
									}
								} else {
									sender.sendMessage(Messages.UNKNOWN);
								}
							} else {
								sender.sendMessage(ChatColor.RED + "not enough arguments");
							}
						}
						else {
							sender.sendMessage(Messages.UNKNOWN);
						}
					}
				}
			}
		}
		return false;
	}
}
