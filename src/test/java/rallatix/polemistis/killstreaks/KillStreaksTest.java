/*
 * Runs the plugin through the stub console in a fresh temporary folder for each test, with four
 * players who hold different permissions, then feeds it console lines, player commands and kill or
 * death events. Results are read from the messages each stub player received, the static streak
 * map in MainListener, the config file on disk and the in-memory economy balances. Start and stop
 * must pair up, because the stub server's players, balances and event handlers are static and
 * outlive a single test.
 */
package rallatix.polemistis.killstreaks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import rallatix.polemistis.killstreaks.listeners.MainListener;
import stubs.Console;

/**
 * Drives each job through the plugin as the console loads it, from an empty data folder
 */
public class KillStreaksTest {
	/**
	 * The stub Command sends this usage line after the executor returns false, so it shows up at
	 * the end of several replies below.
	 */
	private static final String USAGE = "/killstreak [help|set|print|reload]";
	/**
	 * Each test gets a new empty root, so config.yml is always written again from the bundled
	 * defaults.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void start() throws Exception {
		// Console.start never clears BALANCES, so without this step money from an earlier test
		// would carry over.
		Console.BALANCES.clear();
		Console.start(folder.getRoot());
		// The admin holds both permissions, alice and bob only the user one, and guest none. Each
		// join puts a new Player under the name, so received lists and streak-map keys start empty
		// even though Bukkit.PLAYERS itself is never cleared.
		run("join admin mckillstreak.admin mckillstreak.user", "join alice mckillstreak.user", "join bob mckillstreak.user", "join guest");
	}

	@After
	public void stop() throws Exception {
		// Stopping drops the plugin's listeners. Without it, the next start would add a second
		// MainListener, and each kill would be counted twice.
		run("stop");
	}

	private static void run(String... lines) throws Exception {
		for (String line : lines) {
			Console.run(line);
		}
	}

	private static List<String> got(String name) {
		return Bukkit.PLAYERS.get(name).received;
	}

	/**
	 * Matches substrings of the raw text, colour codes included, so the expected text must carry
	 * the same ChatColor codes.
	 */
	private static long count(String name, String text) {
		return got(name).stream().filter(message -> message.contains(text)).count();
	}

	/**
	 * The map is keyed by Player object, so entries left over from earlier tests' players never
	 * match, and a player with no entry reads as 0.
	 */
	private static int streak(String name) {
		return MainListener.streakMap.getOrDefault(Bukkit.PLAYERS.get(name), 0);
	}

	/**
	 * Reads the file on disk rather than the loaded YAML, so the assertions check what was
	 * actually saved.
	 */
	private static String config() throws Exception {
		return Files.readString(KillStreaks.getConfigFile().toPath());
	}

	/**
	 * A plain text replace: if the text is not there, the file is rewritten unchanged.
	 */
	private static void edit(String from, String to) throws Exception {
		Files.writeString(KillStreaks.getConfigFile().toPath(), config().replace(from, to));
	}

	@Test
	public void startWritesTheDefaultsAndKeepsAnEdit() throws Exception {
		assertTrue(config().contains("streak: 3"));
		edit("streak: 3", "streak: 7");
		run("stop");
		// A new plugin instance on the same folder. Reading 7 back shows that the existing file
		// was loaded and not overwritten by the defaults.
		Console.start(folder.getRoot());
		assertEquals(7, KillStreaks.getStreakValue());
		assertTrue(config().contains("streak: 7"));
	}

	@Test
	public void helpShowsAdminsAllAndUsersTheirStreak() throws Exception {
		run("as admin killstreak", "as alice killstreak help", "as guest killstreak");
		assertEquals(1, count("admin", "Your Current Killstreak: " + ChatColor.DARK_PURPLE + 0));
		assertEquals(1, count("admin", "Version: " + ChatColor.GRAY + "1.0"));
		assertEquals(1, count("admin", "[rallatix, polemistis]"));
		// The usage line after the streak line shows the executor returned false even for a
		// permitted user.
		assertEquals(List.of(ChatColor.LIGHT_PURPLE + "Your Current Killstreak: 0", USAGE), got("alice"));
		assertEquals(List.of(USAGE), got("guest"));
	}

	@Test
	public void setBroadcast() throws Exception {
		// FALSE is accepted and saved in lower case, while maybe gets the broadcast usage hint and
		// leaves the value as it was.
		run("as admin killstreak set broadcast FALSE", "as admin killstreak set broadcast maybe");
		assertFalse(KillStreaks.getBroadcastBoolean());
		assertTrue(config().contains("broadcast: false"));
		assertEquals(1, count("admin", "Set broadcast to false"));
		assertEquals(1, count("admin", "/killstreak set broadcast <true/false>"));
	}

	@Test
	public void setStreak() throws Exception {
		// -1 fails because a sign is not allowed, and alice lacks the admin permission, so she
		// gets only the general usage.
		run("as admin killstreak set streak 7", "as admin killstreak set streak -1", "as alice killstreak set streak 9");
		assertEquals(7, KillStreaks.getStreakValue());
		assertTrue(config().contains("streak: 7"));
		assertEquals(1, count("admin", "Set streak value to 7"));
		assertEquals(1, count("admin", "/killstreak set streak <int>"));
		assertEquals(List.of(USAGE), got("alice"));
	}

	@Test
	public void setEffect() throws Exception {
		run("as admin killstreak set effect Jump 10 x");
		assertEquals(1, KillStreaks.getEffectLevel());
		run("as admin killstreak set effect Jump 10 3", "as admin killstreak set effect fly 10", "as admin killstreak set effect speed");
		assertEquals("JUMP", KillStreaks.getEffectType().getName());
		// The typed duration 10 comes back as 200, twenty times the number given.
		assertEquals(200, KillStreaks.getEffectDuration());
		assertEquals(3, KillStreaks.getEffectLevel());
		assertTrue(config().contains("type: jump"));
		// Two of the four set effect commands above end in this usage hint.
		assertEquals(2, count("admin", "/killstreak set effect <potioneffect> <duration> (level)"));
		// A bare set gives the not-enough-arguments reply, while both an unknown set key and an
		// unknown subcommand give UNKNOWN.
		run("as admin killstreak set", "as admin killstreak set colour red", "as admin killstreak dance");
		assertEquals(1, count("admin", "not enough arguments"));
		assertEquals(2, count("admin", Messages.UNKNOWN));
	}

	@Test
	public void printSendsTheFileLines() throws Exception {
		run("as admin killstreak print");
		List<String> lines = new ArrayList<>();
		for (String line : Files.readAllLines(KillStreaks.getConfigFile().toPath())) {
			lines.add(ChatColor.LIGHT_PURPLE + line);
		}
		lines.add(USAGE);
		// Each config line arrives prefixed with LIGHT_PURPLE, and the closing usage line shows
		// print also returns false.
		assertEquals(lines, got("admin"));
	}

	@Test
	public void reloadReadsTheFileAndAKillCountsOnce() throws Exception {
		edit("streak: 3", "streak: 1");
		run("as admin killstreak reload", "kill alice bob");
		assertEquals(1, KillStreaks.getStreakValue());
		// A streak of 1 rather than 2 shows that the kill reached only one listener after the
		// reload.
		assertEquals(1, streak("alice"));
	}

	@Test
	public void killsRewardEachMultipleOfTheStreak() throws Exception {
		// Console commands hold every permission. guest lacks the user permission, so its kill is
		// not counted, and alice's first kill gives no message because 1 is not a multiple of 2.
		run("killstreak set streak 2", "kill alice bob", "kill guest bob");
		assertEquals(1, streak("alice"));
		assertEquals(0, streak("guest"));
		assertTrue(got("alice").isEmpty());
		// The second kill reaches 2, the threshold, which brings the default effect, $100 and a
		// broadcast that bob receives.
		run("kill alice bob");
		assertEquals(1, count("alice", "effect SPEED for 600 ticks, amplifier 0"));
		assertEquals(100, Console.BALANCES.get("alice"), 0);
		assertEquals(1, count("bob", "alice " + ChatColor.GREEN + "is on a killstreak of 2!"));
		// The prize is changed only in memory, so alice's balance stays at 100 when she reaches 4.
		KillStreaks.getConfig().set("streak prize", "$0");
		run("killstreak set broadcast false", "kill alice bob", "kill alice bob");
		assertEquals(1, count("alice", "You are on a killstreak of 4!"));
		assertEquals(0, count("bob", "killstreak of 4"));
		assertEquals(100, Console.BALANCES.get("alice"), 0);
		// With a threshold of 0 the kill is still counted, taking alice from 4 to 5.
		run("killstreak set streak 0", "kill alice bob");
		assertEquals(5, streak("alice"));
	}

	@Test
	public void deathEndsTheStreakAndAnnouncesOneThatReachedTheThreshold() throws Exception {
		run("killstreak set streak 2", "kill alice bob", "kill bob alice");
		assertEquals(0, streak("alice"));
		// Trace: alice reaches 1 and then 2 while bob drops to 0, then bob's kill ends alice's
		// streak of 2 at the threshold. Bob's kill leaves him at 1, so his later death with no
		// killer brings no announcement.
		run("kill alice bob", "kill alice bob", "kill bob alice");
		assertEquals(0, streak("alice"));
		assertEquals(1, count("guest", "alice's " + ChatColor.GREEN + "killstreak was ended by " + ChatColor.DARK_PURPLE + "bob"));
		run("die bob");
		assertEquals(0, streak("bob"));
		assertEquals(0, count("guest", "bob's"));
	}

	@Test
	public void parsingRules() {
		// Only plain digits parse: a sign or a decimal point fails.
		assertTrue(new Messages("0123456789").isIntParsable());
		assertFalse(new Messages("+1").isIntParsable());
		assertFalse(new Messages("-1").isIntParsable());
		assertFalse(new Messages("1.5").isIntParsable());
		// Potion names match regardless of case, and fly is not a type.
		assertTrue(new Messages("nIgHt_ViSiOn").isPotionParsable());
		assertTrue(new Messages("saturation").isPotionParsable());
		assertFalse(new Messages("fly").isPotionParsable());
	}
}
