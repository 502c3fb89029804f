// Stand-in for Bukkit's CommandSender: whoever can be sent a message.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
