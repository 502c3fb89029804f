// Stand-in for Bukkit's JavaPlugin: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private PluginDescriptionFile description;

	public final void init(PluginDescriptionFile description) {
		this.description = description;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/**
	 * Looks up the exact name only; Bukkit's lowercases it and tries the plug-in-prefixed form.
	 */
	public Command getCommand(String name) {
		return description.commands.get(name);
	}

	public Server getServer() {
		return Bukkit.getServer();
	}
}
