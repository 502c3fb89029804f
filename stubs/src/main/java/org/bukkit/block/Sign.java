// Stand-in for Bukkit's Sign: a block state with four lines of text.
package org.bukkit.block;

public class Sign implements BlockState {
	public String[] lines = {"", "", "", ""};

	public String getLine(int index) {
		return lines[index];
	}
}
