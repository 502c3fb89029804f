// Stand-in for a Bukkit server: loads a plug-in jar and plays the server's part from a console.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Permission permission = new Permission();
	private final Economy economy = new Economy();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Block> blocks = new HashMap<>();
	private final PrintStream out;
	private JavaPlugin plugin;

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(System.out, true, "UTF-8"));
		server.start(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
		Scanner in = new Scanner(System.in, "UTF-8");
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			try {
				server.handle(line);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		server.plugin.onDisable();
	}

	public void start(ClassLoader loader) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = loader.loadClass(description.getMain()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.init(description);
		servicesManager.register(Permission.class, permission);
		servicesManager.register(Economy.class, economy);
		plugin.onEnable();
	}

	// runs the tasks that are due, then one console line
	public void handle(String line) throws ReflectiveOperationException {
		// Delayed tasks run only here, before each console line, not on a tick of their own as on
		// a Bukkit server, so a task comes due only when a later line arrives.
		scheduler.runDue();
		String[] word = line.split(" ");
		switch (word[0]) {
		case "perm":
			player(word[1]).permissions.add(word[2]);
			break;
		case "money":
			economy.setBalance(word[1], Double.parseDouble(word[2]));
			break;
		case "who":
			out.println(word[1] + " group=" + permission.getPrimaryGroup(player(word[1])) + " balance=" + economy.getBalance(word[1]));
			break;
		case "as":
			command(player(word[1]), Arrays.copyOfRange(word, 2, word.length));
			break;
		case "sign":
			Sign sign = new Sign();
			Block block = new Block(sign);
			blocks.put(word[2], block);
			// Makes exactly four sign lines from the text after the block name:
			// "[ranksign]|vip||free" gives "[ranksign]", "vip", "", "free"; the added "|||" fills
			// missing lines with empty strings, and extra pieces are dropped.
			String[] lines = Arrays.copyOf((line.split(" ", 4)[3] + "|||").split("\\|", -1), 4);
			pluginManager.callEvent(new SignChangeEvent(block, player(word[1]), lines));
			sign.lines = lines;
			break;
		case "click":
			Action action = word.length > 3 ? Action.valueOf(word[3]) : Action.RIGHT_CLICK_BLOCK;
			pluginManager.callEvent(new PlayerInteractEvent(player(word[1]), action, blocks.get(word[2])));
			break;
		default:
			command(out::println, word);
		}
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, out));
	}

	private void command(CommandSender sender, String[] word) {
		Command command = plugin.getCommand(word[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + word[0]);
		}
		else {
			command.execute(sender, word[0], Arrays.copyOfRange(word, 1, word.length));
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}
}
