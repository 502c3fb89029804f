package illuminati.ranksigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class RankSignsTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		server = new Server(new PrintStream(out, true, "UTF-8"));
		server.start(getClass().getClassLoader());
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void info() throws Exception {
		assertTrue(run("ranksigns").contains("RankSigns version 1.0 "));
		assertTrue(run("as bob ranksigns").endsWith(ChatColor.RED + "Sorry, you don't have permission to do that.\n"));
	}

	@Test
	public void helpAndUsage() throws Exception {
		assertTrue(run("perm ann ranksign.help", "as ann ranksigns help").contains("to ann: " + ChatColor.DARK_GRAY + "| - " + ChatColor.GREEN + "Line 4: Amount or Free\n"));
		assertEquals("/ranksigns [help]\n", run("ranksigns other"));
	}

	@Test
	public void makingARankSignNeedsTheNode() throws Exception {
		assertTrue(run("perm op ranksigns.create", "sign op 1 [ranksign]|vip||free").endsWith("You have successfully made a rank sign!\n"));
		// bob lacks ranksigns.create, so the test expects his sign at block 2 not to become a rank
		// sign, and clicking it prints nothing.
		assertEquals("", run("sign bob 2 [RankSign]|vip||free", "perm bob ranksigns.buy.vip", "click bob 2"));
		assertTrue(run("click bob 1", "who bob").endsWith("bob group=vip balance=0.0\n"));
	}

	@Test
	public void buyingForMoney() throws Exception {
		run("perm op ranksigns.create", "sign op 1 [RankSign]|vip||$100", "perm ann ranksigns.buy.vip", "perm bob ranksigns.buy.vip", "money ann 100", "money bob 99");
		assertTrue(run("click ann 1", "who ann").endsWith("ann group=vip balance=0.0\n"));
		assertTrue(run("click bob 1", "who bob").endsWith("You don't have enough money to buy this rank!\nbob group=default balance=99.0\n"));
		assertTrue(run("perm cy ranksigns.buy.*", "sign op 2 [RankSign]|vip||1.5", "click cy 2").endsWith("This rank sign has an invalid price!\n"));
	}

	@Test
	public void buyingNeedsANodeAnotherGroupAndOneRightClickASecond() throws Exception {
		run("perm op ranksigns.create", "sign op 1 [RankSign]|vip||free");
		assertTrue(run("click ann 1").endsWith("You don't have permission to buy that rank!\n"));
		// No sign was placed at block 2, so that click carries a null block; neither this click
		// nor the left click on block 1 buys anything.
		assertEquals("bob group=default balance=0.0\n", run("perm bob ranksigns.buy.*", "click bob 1 LEFT_CLICK_BLOCK", "click bob 2", "who bob"));
		assertTrue(run("click bob 1", "who bob").endsWith("bob group=vip balance=0.0\n"));
		assertEquals("", run("click bob 1"));
		Thread.sleep(1100);
		assertTrue(run("click bob 1").endsWith("You already have this rank!\n"));
	}
}
