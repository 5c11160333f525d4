// Stand-in for the game: a player at 0 64 0.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;

public record LocalPlayer(ClientLevel level, boolean hasInfiniteMaterials, Inventory getInventory, ClientPacketListener connection) {
	private static final Vec3 EYES = new Vec3(0, 65.62, 0);

	public LocalPlayer(ClientLevel level, boolean creative) {
		this(level, creative, new Inventory(), new ClientPacketListener(new Connection()));
	}

	public BlockPos blockPosition() {
		return new BlockPos(0, 64, 0);
	}

	public AABB getBoundingBox() {
		return new AABB(-0.3, 64, -0.3, 0.3, 65.8, 0.3);
	}

	/** Measures from the eyes to the block's centre. */
	public boolean isWithinBlockInteractionRange(BlockPos pos, double buffer) {
		// The game measures to the nearest point of the block's box, so it reaches farther than
		// this.
		double dx = pos.getX() + 0.5 - EYES.x(), dy = pos.getY() + 0.5 - EYES.y(), dz = pos.getZ() + 0.5 - EYES.z();
		return Math.sqrt(dx * dx + dy * dy + dz * dz) < (hasInfiniteMaterials ? 5 : 4.5) + buffer;
	}
}
