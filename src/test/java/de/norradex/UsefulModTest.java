package de.norradex;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.io.*;
import net.minecraft.client.*;
import net.minecraft.client.main.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.locale.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.dimension.*;
import org.junit.jupiter.api.*;

class UsefulModTest {
	/** The mod's message, with no packet after it. */
	private static final String FAILED = "Couldn't run the command\\. Make sure you're in Creative mode.*";
	private static final String X = "{\"text\":\"x\"}";
	/**
	 * Collects standard error while load runs the entrypoints; the first test searches it for the
	 * greeting.
	 */
	private static final ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeAll
	static void load() throws Exception {
		PrintStream err = System.err;
		System.setErr(new PrintStream(log, true));
		// Also fills Main's dispatcher, which every /useful line needs.
		Main.load();
		System.setErr(err);
	}

	/** Returns the chat message, if any, then the packets sent, the delayed restore included. */
	private static String minicore() throws InterruptedException {
		PrintStream out = System.out;
		ByteArrayOutputStream sent = new ByteArrayOutputStream();
		// The stub connection prints each packet, so this captures what the command sends.
		System.setOut(new PrintStream(sent, true));
		String shown = Main.chat("/useful minicore say hi");
		// Only a run that chat reports no error for waits, so the restore sent about a second
		// later is captured too.
		Thread.sleep(shown == null ? 1300 : 0);
		System.setOut(out);
		// A failure message comes first with any packets appended, so matching FAILED against the
		// whole string proves none were sent.
		return shown == null ? sent.toString() : shown + sent;
	}

	private static String translate(String template, String argument) {
		// The argument is spliced in unescaped: translate("%s", X) gives
		// {"translate":"%s","with":[{"text":"x"}]}.
		return "{\"translate\":\"" + template + "\",\"with\":[" + argument + "]}";
	}

	@Test
	void loadingCallsTheMainEntrypoint() {
		assertTrue(log.toString().contains("Useful Mod!"));
	}

	@Test
	void minicoreRunsTheCommandInACommandBlockAndRestoresTheBlock() throws Exception {
		Main.join(true);
		// Slot 36 is free hotbar slot 0 in the inventory menu's numbering. Each command is set
		// empty first and then for real. The last two packets are the grass block's delayed
		// restore.
		assertEquals("""
			ServerboundSetCreativeModeSlotPacket[slotNum=36, itemStack=1 minecraft:command_block]
			ServerboundPlayerActionPacket[action=START_DESTROY_BLOCK, pos=%3$s, direction=UP, sequence=1]
			ServerboundUseItemOnPacket[hand=MAIN_HAND, blockHit=BlockHitResult[location=Vec3[x=-2.0, y=62.0, z=-2.0], direction=UP, blockPos=%3$s], sequence=2]
			%1$s, %2$sfalse]
			%1$ssay hi, %2$strue]
			ServerboundSetCreativeModeSlotPacket[slotNum=36, itemStack=0 minecraft:air]
			%1$s, %2$sfalse]
			%1$ssetblock ~ ~ ~ minecraft:grass_block[snowy=false], %2$strue]
			""".formatted("ServerboundSetCommandBlockPacket[pos=BlockPos[x=-2, y=62, z=-2], command=",
				"mode=REDSTONE, trackOutput=false, conditional=false, automatic=", "BlockPos[x=-2, y=62, z=-2]"), minicore());
	}

	@Test
	void survivalAFullHotbarOrASpotBelowTheDimensionFailsAndSendsNothing() throws Exception {
		Main.join(false);
		assertTrue(minicore().matches(FAILED));
		Main.join(true);
		// Slots 9 to 35 stay empty, yet with the hotbar full the run must still fail.
		for (int slot = 0; slot < 9; slot++) {
			Minecraft.getInstance().player.getInventory().setItem(slot, new ItemStack("minecraft:stone"));
		}
		assertTrue(minicore().matches(FAILED));
		Main.join(true);
		// A world starting at y=63 puts the y=62 spot below the dimension.
		Minecraft.getInstance().level = new ClientLevel(new DimensionType(63, 384));
		assertTrue(minicore().matches(FAILED));
	}

	@Test
	void theSpotIsReplaceableAtOnceAndNeverFallingCommandOrToollessBlocks() throws Exception {
		Main.join(true);
		ClientLevel level = Minecraft.getInstance().level;
		level.setBlockAndUpdate(new BlockPos(-2, 62, -2), Blocks.AIR.defaultBlockState());
		assertTrue(minicore().contains("z=-2], command=setblock ~ ~ ~ minecraft:air,"));
		// The spot search must pass sand, a command block, bedrock and a chest at z=-2 to 1 and
		// use the grass at z=2.
		level.setBlockAndUpdate(new BlockPos(-2, 62, -2), Blocks.SAND.defaultBlockState());
		level.setBlockAndUpdate(new BlockPos(-2, 62, -1), Blocks.COMMAND_BLOCK.defaultBlockState());
		level.setBlockAndUpdate(new BlockPos(-2, 62, 0), Blocks.BEDROCK.defaultBlockState());
		level.setBlockAndUpdate(new BlockPos(-2, 62, 1), Blocks.CHEST.defaultBlockState());
		assertTrue(minicore().contains("START_DESTROY_BLOCK, pos=BlockPos[x=-2, y=62, z=2]"));
	}

	@Test
	void aComponentArgumentMayBeUsedTwiceAndAStringArgumentFourTimes() {
		assertEquals("x and x", Main.chat(translate("%1$s and %1$s", X)));
		// A third component use, or a fifth string use, yields the raw template, which decompose
		// keeps when formatting throws.
		assertEquals("%1$s%1$s%1$s", Main.chat(translate("%1$s%1$s%1$s", X)));
		assertEquals("aaaa", Main.chat(translate("%1$s".repeat(4), "\"a\"")));
		assertEquals("%1$s".repeat(5), Main.chat(translate("%1$s".repeat(5), "\"a\"")));
	}

	@Test
	void argumentsMayNestFourLevelsDeep() {
		String json = X;
		for (int level = 0; level < 4; level++) {
			json = translate("%s", json);
		}
		assertEquals("x", Main.chat(json));
		// One more level fails, and chat shows the decode error's text.
		assertEquals("Nested deeper than 4 levels", Main.chat(translate("%s", json)));
	}

	@Test
	void theCountsStartAfreshWhenTheLanguageChanges() {
		Component component = ComponentSerialization.CODEC.decode(JsonOps.INSTANCE, JsonParser.parseString(translate("%1$s and %1$s", X))).result().orElseThrow().getFirst();
		assertEquals("x and x", component.getString());
		// A new Language fails decompose's identity check, so the component decomposes again;
		// success shows the use counts restarting.
		Language.inject(new Language());
		assertEquals("x and x", component.getString());
	}
}
