// Stand-in for Vault's Permission service: each player's primary group in memory.
package net.milkbowl.vault.permission;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Permission {
	private final Map<String, String> primaryGroups = new HashMap<>();

	public String getPrimaryGroup(Player player) {
		return primaryGroups.getOrDefault(player.getName(), "default");
	}

	public boolean playerAddGroup(Player player, String group) {
		// In this stub, adding fails once the player has any group, unlike Vault, where a player
		// can be in several groups.
		return primaryGroups.putIfAbsent(player.getName(), group) == null;
	}

	public boolean playerRemoveGroup(Player player, String group) {
		return primaryGroups.remove(player.getName(), group);
	}
}
