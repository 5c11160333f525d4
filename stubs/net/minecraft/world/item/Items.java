// Game stand-in.
package net.minecraft.world.item;

public class Items {
	/**
	 * A String id here, while in the game Items.COMMAND_BLOCK is an Item.
	 */
	public static final String COMMAND_BLOCK = "minecraft:command_block";
}
