// Game stand-in.
package net.minecraft.core;

import java.util.*;

public class Registry<T> extends HashMap<T, String> {
	/**
	 * Returns a plain String, and null for a value never put in, whereas the game's block registry
	 * returns its default key.
	 */
	public String getKey(T value) {
		return get(value);
	}
}
