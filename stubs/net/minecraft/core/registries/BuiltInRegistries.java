// Game stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;

public class BuiltInRegistries {
	/**
	 * Empty until Blocks is loaded, since only its static register calls fill it.
	 */
	public static final Registry<Block> BLOCK = new Registry<>();
}
