// Game stand-in.
package net.minecraft.network.protocol.game;

import net.minecraft.world.item.*;

public record ServerboundSetCreativeModeSlotPacket(int slotNum, ItemStack itemStack) {
}
