// Game stand-in.
package net.minecraft.network.protocol.game;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;

public record ServerboundSetCommandBlockPacket(BlockPos pos, String command, CommandBlockEntity.Mode mode, boolean trackOutput, boolean conditional, boolean automatic) {
}
