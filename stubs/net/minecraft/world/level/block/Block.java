// Game stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Block {
	/**
	 * Set only by Blocks.register, so any other Block returns null from defaultBlockState, unlike
	 * the game.
	 */
	BlockState defaultBlockState;

	public BlockState defaultBlockState() {
		return defaultBlockState;
	}
}
