// Game stand-in.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * Only six blocks exist here, each registered under its name with fixed property values and fixed
 * tags on its default state, whereas the game loads tags from data.
 */
public class Blocks {
	public static final Block AIR = register("air", new Block(), Map.of(), Set.of(BlockTags.REPLACEABLE));
	public static final Block GRASS_BLOCK = register("grass_block", new Block(), Map.of(new Property<Boolean>("snowy"), false), Set.of(BlockTags.MINEABLE_WITH_SHOVEL));
	public static final Block SAND = register("sand", new FallingBlock(), Map.of(), Set.of(BlockTags.MINEABLE_WITH_SHOVEL));
	public static final Block BEDROCK = register("bedrock", new Block(), Map.of(), Set.of());
	public static final Block CHEST = register("chest", new BaseEntityBlock(), Map.of(), Set.of(BlockTags.MINEABLE_WITH_AXE));
	public static final Block COMMAND_BLOCK = register("command_block", new CommandBlock(), Map.of(), Set.of());

	private static Block register(String name, Block block, Map<Property<?>, Comparable<?>> values, Set<TagKey<Block>> tags) {
		BuiltInRegistries.BLOCK.put(block, "minecraft:" + name);
		block.defaultBlockState = new BlockState(block, values, tags);
		return block;
	}
}
