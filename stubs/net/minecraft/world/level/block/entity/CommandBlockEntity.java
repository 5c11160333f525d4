// Game stand-in.
package net.minecraft.world.level.block.entity;

public class CommandBlockEntity {
	/**
	 * The game's Mode also has SEQUENCE and AUTO.
	 */
	public enum Mode {
		REDSTONE
	}
}
