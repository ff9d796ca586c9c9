/*
 * Drives the plugin from end to end through a Server built over a temporary folder. start may
 * first write an edited copy of the packaged config.yml, and run feeds the server console lines
 * and returns what they printed. The tests check that text, the saved AntiMobAura.yml store, the
 * menu Steve has open and the plugin's counter. Calling start again builds a new server over the
 * same folder, which is how the tests check what survives a restart.
 */
package com.Pririnia.AntiMobKillAura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * What the plugin does, run through the stand-in server as the start command runs it.
 */
public class AntiMobKillAuraTest {
	
	/**
	 * Each test gets its own empty folder, so no file carries over from one test to the next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * run resets this buffer first, so each call returns only the lines its own input printed.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;
	
	/** Starts the server; replacements are pairs of text to change in the jar's config.yml. */
	private void start(String... replacements) throws Exception {
		// With no pairs the data folder is left as it is. The plugin then writes its defaults, or
		// on a later start reads the files an earlier start left.
		if(replacements.length > 0){
			// The \A delimiter makes next() return the whole resource in one piece.
			String config = new Scanner(getClass().getResourceAsStream("/config.yml"), "UTF-8").useDelimiter("\\A").next();
			// Pairs are read as old text, then new text, so an odd count runs past the array.
			for(int i = 0; i < replacements.length; i += 2){
				config = config.replace(replacements[i], replacements[i + 1]);
			}
			// dataFile("") is the data folder itself. It must exist before the write, because the
			// plugin has not run yet to create it.
			dataFile("").mkdirs();
			Files.write(dataFile("config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		// The constructor enables the plugin at once, so config.yml has to be in place before this
		// line.
		server = new Server(folder.getRoot(), new PrintStream(output, true, "UTF-8"));
	}
	
	private String run(String... lines) throws Exception {
		output.reset();
		for(String line : lines){
			server.run(line);
		}
		return output.toString("UTF-8");
	}
	
	private File dataFile(String name){
		return new File(folder.getRoot(), "plugins/AntiMobKillAura/" + name);
	}
	
	private String store() throws Exception {
		return new String(Files.readAllBytes(dataFile("AntiMobAura.yml").toPath()), StandardCharsets.UTF_8);
	}
	
	private Main plugin(){
		return (Main) server.plugin;
	}
	
	private Inventory menu(){
		return server.getPlayer("Steve").menu;
	}
	
	/**
	 * Returns the slot of the enchanted item, or -1. It calls a method on every slot, so it relies
	 * on the menu having no empty slot.
	 */
	private int glowSlot(){
		for(int i = 0; i < menu().getSize(); i++){
			if(menu().getItem(i).containsEnchantment(Enchantment.DURABILITY)){
				return i;
			}
		}
		return -1;
	}
	
	@Test
	public void enableWritesConfigAndStoreAndTheStoreSurvivesRestart() throws Exception {
		start();
		assertTrue(new String(Files.readAllBytes(dataFile("config.yml").toPath()), StandardCharsets.UTF_8).contains("TimeToChose: 10"));
		assertTrue(store().startsWith("# AntiMobAura\n# Temporary Integer storage\n# Also stores banned players from Mob Aura\n"));
		run("login Steve", "kill Steve Zombie", "kill Steve Zombie");
		assertTrue(store().contains("Steve: 2"));
		// The new server reads the same folder, so the 2 can only come from the saved store.
		start();
		assertEquals(2, plugin().antiKillAura.getInt("Steve"));
	}
	
	@Test
	public void playerCommandOpensMenuWithOneGlowingItemInTheFirst33Slots() throws Exception {
		start();
		run("login Steve");
		// The command is repeated so that many freshly built menus, not only one, are held to
		// these rules.
		for(int round = 0; round < 50; round++){
			run("cmd Steve AntiMobAura");
			assertEquals("§6Click the Glowing Item.", menu().getName());
			assertEquals(36, menu().getSize());
			int glowing = 0;
			for(int i = 0; i < 36; i++){
				ItemStack item = menu().getItem(i);
				if(item.containsEnchantment(Enchantment.DURABILITY)){
					glowing++;
					assertTrue(i <= 32);
					assertEquals("§6§lClick §e§lMe", item.getItemMeta().getDisplayName());
					assertTrue(item.getItemMeta().hasItemFlag(ItemFlag.HIDE_ENCHANTS));
				}
			}
			assertEquals(1, glowing);
		}
		// The shared item list must stay unenchanted, so the glowing item has to be a copy of its
		// entry.
		for(ItemStack item : ItemList.items){
			assertFalse(item.containsEnchantment(Enchantment.DURABILITY));
		}
	}
	
	@Test
	public void consoleCommandGetsOnlyPlayerTextInColour() throws Exception {
		start();
		assertEquals("[console] §cOnly players can use this command.\n", run("cmd console AntiMobAura"));
	}
	
	@Test
	public void killsBetweenMinAndMaxOpenMenuAndClearTheCount() throws Exception {
		// With the range narrowed to 1, the count is expected to climb to 5 without a menu, and
		// the sixth kill should open one and drop the count.
		start("RandomNumberRange: 10", "RandomNumberRange: 1");
		run("login Steve", "kill Steve Zombie");
		assertEquals(1, plugin().antiKillAura.getInt("Steve"));
		run("kill Steve Skeleton", "kill Steve Spider", "kill Steve Witch", "kill Steve Bat");
		assertEquals(5, plugin().antiKillAura.getInt("Steve"));
		assertNull(menu());
		run("kill Steve Cow");
		assertNotNull(menu());
		assertFalse(plugin().antiKillAura.contains("Steve"));
	}
	
	@Test
	public void killsAtMaxClearTheCountAndOfUnlistedEntitiesOrWithoutKillerCountNothing() throws Exception {
		start("RandomNumberRange: 10", "RandomNumberRange: 1", "MaxKills: 20", "MaxKills: 6");
		// A player victim and a death with no killer, given as "-", must both leave the count
		// absent.
		run("login Steve", "kill Steve Player", "kill - Zombie");
		assertFalse(plugin().antiKillAura.contains("Steve"));
		for(int kill = 0; kill < 6; kill++){
			run("kill Steve Zombie");
		}
		// With MaxKills at 6, the sixth kill clears the count without opening a menu, and the
		// seventh starts again at 1.
		assertFalse(plugin().antiKillAura.contains("Steve"));
		assertNull(menu());
		run("kill Steve Zombie");
		assertEquals(1, plugin().antiKillAura.getInt("Steve"));
	}
	
	@Test
	public void glowingClickClearsCountAndOnlyItsTimeoutWhileOtherClicksCannotTakeItems() throws Exception {
		start();
		// Alex opens a menu as well, so the later wait shows that his timeout still fires while
		// Steve's is cleared.
		run("login Alex", "cmd Alex AntiMobAura", "login Steve", "kill Steve Zombie", "kill Steve Zombie", "cmd Steve AntiMobAura");
		int glow = glowSlot();
		// Picks a slot that is not the glowing one. Slot 99 lies outside the 36 slots, so the
		// click carries a null inventory and is not cancelled.
		assertEquals("The click was cancelled\nThe click went through\n", run("click Steve " + (glow == 0 ? 1 : 0), "click Steve 99"));
		assertNotNull(menu());
		// 400 ticks is well past the 200 ticks after which timeoutKicks sees the kick.
		String clicked = run("click Steve " + glow, "wait 400");
		assertTrue(clicked.contains("[Steve] §aWell done, carry on.\n"));
		assertFalse(clicked.contains("Steve was kicked"));
		assertTrue(clicked.contains("Alex was kicked"));
		assertNull(menu());
		assertFalse(store().contains("Steve"));
	}
	
	@Test
	public void timeoutKicksWithTheKickReason() throws Exception {
		start();
		run("login Steve", "cmd Steve AntiMobAura");
		// Nothing happens at 199 ticks and the kick comes at the 200th, so any change to the
		// timeout shows up here.
		assertEquals("", run("wait 199"));
		assertEquals("Steve was kicked: §cYou did not click the glowing item in time.\n", run("wait 1"));
		assertFalse(store().contains("BannedPlayers"));
	}
	
	@Test
	public void timeoutBanIsSavedAndRefusesThatLoginOnlyAlsoAfterRestart() throws Exception {
		// With SendKickReason off, the kick line is expected to carry no reason. BanAfterTime on
		// is expected to store the ban.
		start("SendKickReason: true", "SendKickReason: false", "BanAfterTime: false", "BanAfterTime: true");
		run("login Steve", "cmd Steve AntiMobAura");
		assertEquals("Steve was kicked\n", run("wait 200"));
		assertTrue(store().contains("BannedPlayers:\n  Steve: true"));
		// start writes config.yml only when given pairs, so the edited file from the first start
		// still applies here.
		start();
		// The ban refuses only Steve: Alex still logs in on the same server.
		assertEquals("Steve was refused (KICK_BANNED): §cYou are banned for mob kill aura.\nAlex logged in\n", run("login Steve", "login Alex"));
	}
	
	@Test
	public void timeoutDoesNothingWhenKickIsOff() throws Exception {
		// With kicking off, even BanAfterTime on is expected to print nothing and store no ban.
		start("KickPlayerAfterTime: true", "KickPlayerAfterTime: false", "BanAfterTime: false", "BanAfterTime: true");
		run("login Steve", "cmd Steve AntiMobAura");
		assertEquals("", run("wait 400"));
		assertFalse(store().contains("BannedPlayers"));
	}
}
