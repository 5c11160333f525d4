// Game stand-in.
package net.minecraft.network.protocol.game;

import net.minecraft.core.*;

public record ServerboundPlayerActionPacket(Action action, BlockPos pos, Direction direction, int sequence) {
	public enum Action {
		/**
		 * The only action defined here, of the several in the game.
		 */
		START_DESTROY_BLOCK
	}
}
