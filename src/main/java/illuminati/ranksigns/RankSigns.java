/*
 * Plugin entry point. On enable it registers the sign-click and sign-change listeners, attaches
 * the ranksigns command executor, then runs Vault.vault.setup(). Disabling only logs.
 */
package illuminati.ranksigns;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class RankSigns extends JavaPlugin {
	@Override
	public void onEnable() {
		// Log Enabling
		Util.log("is Enabling!");

		// Register Events
		Util.log("is Registering Events!");
		PluginManager pm = Bukkit.getServer().getPluginManager();
		// PlayerInteract gets the plugin instance for scheduling cooldowns. SignChangeListener
		// needs none.
		pm.registerEvents(new PlayerInteract(this), this);
		pm.registerEvents(new SignChangeListener(), this);
		Util.log("Events Registered!");

		// Add Commands
		Util.log("Adding Commands!");
		getCommand("ranksigns").setExecutor(new Commands(this));
		// PlayerInteract reads Vault.permission and Vault.economy only when a sign is clicked,
		// after setup has run.
		Vault.vault.setup();
		Util.log("Commands Added!");

		// Log Enabled
		Util.log("is Enabled!");
	}

	@Override
	public void onDisable() {
		// Log Disabled
		Util.log("is Disabled!");
	}
}
