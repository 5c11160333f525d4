// Stand-in for the game: grass blocks up to y=63, air above, and the blocks set on it.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.client.multiplayer.prediction.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.dimension.*;

public class ClientLevel {
	private final BlockStatePredictionHandler blockStatePredictionHandler = new BlockStatePredictionHandler();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final DimensionType dimensionType;

	public ClientLevel(DimensionType dimensionType) {
		this.dimensionType = dimensionType;
	}

	public DimensionType dimensionType() {
		return dimensionType;
	}

	public BlockState getBlockState(BlockPos pos) {
		// Ignores the dimension's bounds; the game gives void air outside the build height.
		return blocks.getOrDefault(pos, (pos.getY() < 64 ? Blocks.GRASS_BLOCK : Blocks.AIR).defaultBlockState());
	}

	public void setBlockAndUpdate(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
	}
}
