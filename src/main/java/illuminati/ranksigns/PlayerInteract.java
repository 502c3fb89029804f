/*
 * Sells group changes through right-clicked signs whose first line is the dark-blue [RankSign]
 * header that SignChangeListener writes. The handler takes the group from line two and "free" or a
 * price from line four. It checks the buy permission, then swaps the player's primary group
 * through Vault's Permission and charges through Vault's Economy. Every outcome messages the
 * player and calls signCD, which blocks further clicks from that name until a scheduled task
 * releases it, and clicks during that window are ignored silently.
 */
package illuminati.ranksigns;

import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteract implements Listener {
	// plugin
	private static RankSigns plugin;

	public PlayerInteract(RankSigns instance) {
		// Kept so signCD can reach the scheduler.
		plugin = instance;
	}

	/**
	 * Holds names rather than Player objects. The handler adds a name only when it is absent, so
	 * each name appears at most once.
	 */
	List<String> cooldown = new ArrayList<String>();
	// puts the player on cooldown and releases them after the given seconds
	public void signCD(final String player, int time) {
		cooldown.add(player);
		// The delay is in ticks at 20 per second, so time 1 gives 20 ticks. The task runs on the
		// main thread, the same thread as the handler.
		plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run() {
				cooldown.remove(player);
			}
		}, time * 20L);
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		Block block = e.getClickedBlock();
		// Null when the click hits air, so the handler returns before reading block state.
		if (block == null) {
			return;
		}
		Action action = e.getAction();
		BlockState state = block.getState();

		if (action.equals(Action.RIGHT_CLICK_BLOCK) && (state instanceof Sign)) {
			Sign sign = (Sign) state;
			String line = sign.getLine(0);

			// Includes the color code, so only signs recolored by SignChangeListener match. Plain
			// "[RankSign]" text left by an author without the create permission never sells
			// anything.
			if (line.equalsIgnoreCase(ChatColor.DARK_BLUE + "[RankSign]")) {
				Player player = e.getPlayer();
				String name = player.getName();
				boolean onCooldown = cooldown.contains(name);

				if (onCooldown == false) {
					String group = sign.getLine(1).trim();

					// Either the group-specific node or the wildcard node is enough.
					if (!(player.hasPermission("ranksigns.buy." + group)) && !(player.hasPermission("ranksigns.buy.*"))) {
						Util.error(player, "You don't have permission to buy that rank!");
						signCD(name, 1);
					}
					else {
						Permission perm = Vault.permission;
						String pgroup = perm.getPrimaryGroup(player);

						// Compares only the primary group, ignoring case. A player who holds the
						// group as a secondary group can still buy it.
						if (pgroup.equalsIgnoreCase(group)) {
							Util.error(player, "You already have this rank!");
							signCD(name, 1);
						}
						else {
							String line4 = sign.getLine(3);
							if (line4.equalsIgnoreCase("free")) {
								// Removes the current primary group first, so the player ends up
								// with the sign's group in place of the old one rather than in
								// addition to it.
								perm.playerRemoveGroup(player, pgroup);
								perm.playerAddGroup(player, group);
								Util.notify(player, "You have been ranked to " + ChatColor.YELLOW + group + ChatColor.GRAY + "!");
								signCD(name, 1);
							}
							else {
								// "$250" becomes 250. Text that is not a whole number after
								// removing "$" is refused.
								String priceText = line4.replace("$", "");
								int price;
								try {
									price = Integer.parseInt(priceText);
								}
								catch (NumberFormatException ex) {
									Util.error(player, "This rank sign has an invalid price!");
									signCD(name, 1);
									return;
								}
								Economy eco = Vault.economy;
								// Balance is read by name as a double and compared against the int
								// price. With a balance of 300 and a price of 250, the purchase
								// branch runs and leaves 50.
								double balance = eco.getBalance(name);
								if (price > balance) {
									Util.error(player, "You don't have enough money to buy this rank!");
									signCD(name, 1);
								}
								else if (price <= balance) {
									// The group swap happens before the withdrawal, in the same
									// order as the free branch.
									perm.playerRemoveGroup(player, pgroup);
									perm.playerAddGroup(player, group);
									eco.withdrawPlayer(name, price);
									Util.notify(player, "You have purchased the rank " + ChatColor.YELLOW + group + ChatColor.GRAY + " for $" + price + "!");
									signCD(name, 1);
								}
							}
						}
					}
				}
			}
		}
	}
}
