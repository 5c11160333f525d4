// Game stand-in.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public record Vec3(double x, double y, double z) {
	public Vec3(BlockPos pos) {
		this(pos.getX(), pos.getY(), pos.getZ());
	}
}
