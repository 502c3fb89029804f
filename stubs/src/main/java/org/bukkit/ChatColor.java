// Stand-in for Bukkit's ChatColor: as text, each is the section sign and the colour's code.
package org.bukkit;

public enum ChatColor {
	DARK_BLUE('1'), DARK_GRAY('8'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
