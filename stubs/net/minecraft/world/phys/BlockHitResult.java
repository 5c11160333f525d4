// Game stand-in.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public record BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos) {
	public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos pos) {
		// No miss flag is kept, unlike the game.
		return new BlockHitResult(location, direction, pos);
	}
}
