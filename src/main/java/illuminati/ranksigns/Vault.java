package illuminati.ranksigns;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;

/**
 * Hooks Vault: takes the Permission and Economy services that Vault registers with the server.
 */
public class Vault {
	// hook
	public static Vault vault = new Vault();
	public static Permission permission;
	public static Economy economy;

	public void setup() {
		permission = Bukkit.getServer().getServicesManager().getRegistration(Permission.class).getProvider();
		economy = Bukkit.getServer().getServicesManager().getRegistration(Economy.class).getProvider();
	}
}
