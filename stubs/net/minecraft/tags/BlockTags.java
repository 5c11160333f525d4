// Game stand-in.
package net.minecraft.tags;

import net.minecraft.world.level.block.*;

public class BlockTags {
	/**
	 * Each key holds a bare path string, with no registry and no minecraft namespace as in the
	 * game's TagKey.
	 */
	public static final TagKey<Block> REPLACEABLE = new TagKey<>("replaceable");
	public static final TagKey<Block> MINEABLE_WITH_AXE = new TagKey<>("mineable/axe");
	public static final TagKey<Block> MINEABLE_WITH_HOE = new TagKey<>("mineable/hoe");
	public static final TagKey<Block> MINEABLE_WITH_SHOVEL = new TagKey<>("mineable/shovel");
	public static final TagKey<Block> MINEABLE_WITH_PICKAXE = new TagKey<>("mineable/pickaxe");
}
