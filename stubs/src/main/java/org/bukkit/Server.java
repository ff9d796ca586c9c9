// Stand-in for the Bukkit server API, which no registry serves: only what the plugin calls.
// It is also the stand-in for the Minecraft server itself: it loads the plugin that plugin.yml on
// the classpath names and hands it console lines as logins, commands, kills, clicks and ticks.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final PluginManager pluginManager = new PluginManager();
	/** The commands that plugin.yml declares, by their lower-case names. */
	final Map<String, PluginCommand> commands = new HashMap<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, OnlinePlayer> players = new HashMap<>();
	private final PrintStream out;
	private final CommandSender console;
	public final JavaPlugin plugin;

	/** Loads the plugin with its data folder in root/plugins/<name>/ and enables it. */
	public Server(File root, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		this.console = message -> out.println("[console] " + message);
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString().toLowerCase(), new PluginCommand());
		}
		Bukkit.setServer(this);
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(new File(root, "plugins/" + description.get("name")));
		plugin.onEnable();
		out.println(description.get("name") + " enabled");
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			server.run(line);
		}
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Unlike Bukkit, whose getPlayer gives null for a name that is not online, this throws, and
	 * run prints the exception as an Error line.
	 */
	public OnlinePlayer getPlayer(String name) {
		OnlinePlayer player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/** Carries out one console line and prints what the players see. */
	public void run(String line) {
		String[] words = line.trim().split(" ", 3);
		try {
			switch (words[0]) {
			case "login":
				OnlinePlayer player = new OnlinePlayer(words[1]);
				PlayerLoginEvent login = new PlayerLoginEvent(player);
				pluginManager.callEvent(login);
				if (login.getResult() == PlayerLoginEvent.Result.ALLOWED) {
					players.put(player.getName(), player);
					out.println(player.getName() + " logged in");
				} else {
					out.println(player.getName() + " was refused (" + login.getResult() + "): " + login.getKickMessage());
				}
				break;
			case "cmd":
				String[] text = words[2].split(" ");
				PluginCommand command = commands.get(text[0].toLowerCase());
				if (command == null) {
					out.println("Unknown command: " + text[0]);
				} else {
					command.execute(words[1].equals("console") ? console : getPlayer(words[1]), text[0], Arrays.copyOfRange(text, 1, text.length));
				}
				break;
			case "kill":
				Player killer = words[1].equals("-") ? null : getPlayer(words[1]);
				Object entity = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Class.forName("org.bukkit.entity." + words[2]) },
						(proxy, method, args) -> method.getName().equals("getKiller") ? killer : null);
				out.println(words[2] + " died");
				pluginManager.callEvent(new EntityDeathEvent((LivingEntity) entity));
				break;
			case "click":
				OnlinePlayer clicker = getPlayer(words[1]);
				Inventory menu = clicker.menu;
				int slot = Integer.parseInt(words[2]);
				boolean inside = menu != null && slot >= 0 && slot < menu.getSize();
				InventoryClickEvent click = new InventoryClickEvent(clicker, inside ? menu : null, inside ? menu.getItem(slot) : null);
				pluginManager.callEvent(click);
				out.println(click.isCancelled() ? "The click was cancelled" : "The click went through");
				break;
			case "wait":
				scheduler.runTicks(Long.parseLong(words[1]));
				break;
			default:
				out.println("Lines: login NAME, cmd NAME TEXT, kill NAME MOB, click NAME SLOT, wait TICKS");
			}
		} catch (Exception e) {
			out.println("Error: " + e);
		}
	}

	public class OnlinePlayer implements Player {

		private final String name;
		/** The inventory this player has open, or null. */
		public Inventory menu;

		OnlinePlayer(String name) {
			this.name = name;
		}

		@Override
		public String getName() {
			return name;
		}

		/**
		 * A player here never has a killer, while Bukkit's getKiller gives the player who killed
		 * this one.
		 */
		@Override
		public Player getKiller() {
			return null;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		/**
		 * The open event is fired before menu is set and cannot stop the opening, unlike Bukkit,
		 * where InventoryOpenEvent can be cancelled.
		 */
		@Override
		public void openInventory(Inventory inventory) {
			pluginManager.callEvent(new InventoryOpenEvent(this, inventory));
			menu = inventory;
			out.println(name + " sees the menu " + inventory.getName());
			for (int i = 0; i < inventory.getSize(); i++) {
				ItemStack item = inventory.getItem(i);
				out.println("  " + i + ": " + (item == null ? "empty" : item.hasItemMeta() ? item.getItemMeta().getDisplayName() : item.getType()));
			}
		}

		/**
		 * No event is fired here, unlike Bukkit, which fires InventoryCloseEvent on closing.
		 */
		@Override
		public void closeInventory() {
			if (menu != null) {
				menu = null;
				out.println(name + "'s menu closed");
			}
		}

		/**
		 * A player who is not online is left alone, and no event is fired, unlike Bukkit, which
		 * fires PlayerKickEvent.
		 */
		@Override
		public void kickPlayer(String message) {
			if (players.remove(name, this)) {
				menu = null;
				out.println(name + " was kicked" + (message == null ? "" : ": " + message));
			}
		}
	}
}
