// Game stand-in.
package net.minecraft.util;

import net.minecraft.world.level.block.state.properties.*;

public class Util {
	public static String getPropertyName(Property<?> property, Object value) {
		// Uses toString; the game asks the property for the value's name.
		return value.toString();
	}
}
