/*
 * Turns newly written signs into rank signs. When the first line reads [RankSign] in any case and
 * the author has ranksigns.create, that line is rewritten in dark blue, which is the exact form
 * PlayerInteract checks. Authors without the permission are only logged, and their sign keeps
 * plain text.
 */
package illuminati.ranksigns;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignChangeListener implements Listener {
	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		Block block = e.getBlock();
		if (block.getState() instanceof Sign) {

			// sign is rank sign
			if (e.getLine(0).equalsIgnoreCase("[RankSign]")) {
				Player player = e.getPlayer();

				// does not have permission to create ranksign
				if (!player.hasPermission("ranksigns.create")) {
					// The event is not cancelled, so the sign still gets placed with its text.
					Util.log(player.getName() + " attempted to create a rank sign but was denied permission");
				}
				// has permission to create ranksign
				else {
					// Also normalizes case: typing "[ranksign]" yields "[RankSign]" with the color
					// prefix.
					e.setLine(0, ChatColor.DARK_BLUE + "[RankSign]");
					Util.notify(player, "You have successfully made a rank sign!");
				}
			}
		}
	}
}
