/*
 * Handles the ranksigns command: with no arguments it prints an info banner that includes the
 * version from the plugin description, and with the single argument "help" it prints how to lay
 * out a rank sign. The console skips both permission checks. A player needs ranksign.info or
 * ranksign.help and otherwise gets a red error from Util.error. Both branches return true. Any
 * other argument list falls through to false, which makes Bukkit show the command's usage text.
 */
package illuminati.ranksigns;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	// plugin
	private static RankSigns plugin;

	// constructor
	public Commands(RankSigns instance) {
		// Stored in a static field and read only in the info branch, for the version string.
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String args[]) {
		// if is console
		boolean isConsole = !(sender instanceof Player);
		// Stays null for the console. Every later player.hasPermission call sits behind an
		// isConsole check that short-circuits first, so the null is never dereferenced.
		Player player = null;

		if (isConsole == false) {
			// cast sender to player
			player = (Player)sender;
		}

		// color shortcut
		ChatColor gray = ChatColor.DARK_GRAY;
		ChatColor green = ChatColor.GREEN;

		// Matches the label as typed, ignoring case, so a label that differs from "ranksigns"
		// skips both branches and returns false.
		if (label.equalsIgnoreCase("ranksigns")) {
			// show plugin info
			if (args.length == 0) {
				// Console output uses the same CommandSender.sendMessage path as players, so the
				// banner goes to the log there.
				if (isConsole == true || player.hasPermission("ranksign.info")) {
					sender.sendMessage(gray + "--------------------[ " + green + ChatColor.BOLD + "RankSigns" + gray + " ]--------------------");
					sender.sendMessage(gray + "| - " + green + "RankSigns version "+ plugin.getDescription().getVersion() + " developed by ExampleAuthor");
					sender.sendMessage(gray + "| - " + green + "Updated to 1.12.2 by " + gray + "ExampleUpdater");
					sender.sendMessage(gray + "| - " + green + "Need help with creating signs? Type /ranksigns help");
					sender.sendMessage(gray + "-----------------------------------------------------");
				}
				else {
					Util.error(sender, "Sorry, you don't have permission to do that.");
				}

				// command handled
				return true;
			}
			// show plugin help
			else if (args.length == 1 && args[0].equalsIgnoreCase("help")) {
				// Uses its own node, so a player can be allowed help without info, or info without
				// help.
				if (isConsole == true || player.hasPermission("ranksign.help")) {
					sender.sendMessage(gray + "--------------------[ " + green + ChatColor.BOLD + "RankSigns" + gray + " ]--------------------");
					sender.sendMessage(gray + "| - " + green + "Creating a RankSign Sign:");
					sender.sendMessage(gray + "| - " + green + "Place a sign and type below!");
					sender.sendMessage(gray + "|---");
					sender.sendMessage(gray + "| - " + green + "Line 1: [RankSign]");
					sender.sendMessage(gray + "| - " + green + "Line 2: Rank/Group");
					sender.sendMessage(gray + "| - " + green + "Line 3: (Leave this blank)");
					sender.sendMessage(gray + "| - " + green + "Line 4: Amount or Free");
					sender.sendMessage(gray + "|---");
					sender.sendMessage(gray + "| - " + green + "Now you're finished!");
					sender.sendMessage(gray + "-----------------------------------------------------");
				}
				else {
					Util.error(sender, "Sorry, you don't have permission to do that.");
				}

				// command handled
				return true;
			}
		}

		// not handled
		return false;
	}
}
