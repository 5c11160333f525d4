// Game stand-in.
package net.minecraft.network.protocol.game;

import net.minecraft.world.*;
import net.minecraft.world.phys.*;

public record ServerboundUseItemOnPacket(InteractionHand hand, BlockHitResult blockHit, int sequence) {
}
