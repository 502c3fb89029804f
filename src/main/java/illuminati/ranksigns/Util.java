/*
 * Static message helpers sharing one colored "[RankSigns]" prefix. log writes at info level to the
 * shared "Minecraft" logger, error sends red text to any command sender, and notify sends gray
 * text to a player.
 */
package illuminati.ranksigns;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Util {
    // declarations
    private static final Logger log = Logger.getLogger("Minecraft");
    /**
     * Built once. It ends with a space, so messages follow it directly.
     */
    private static String prefix = ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "RankSigns" + ChatColor.DARK_GRAY + "] ";

    // send normal message
    public static void log(String str) {
        log.info(prefix + str);
    }

    // send error message
    public static void error(CommandSender sender, String str) {
        sender.sendMessage(prefix + ChatColor.RED + str);
    }

    // notify
    public static void notify(Player player, String str) {
        player.sendMessage(prefix + ChatColor.GRAY + str);
    }

}
