// Brigadier stand-in.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
	/**
	 * Gets the rest of the line as a String; Brigadier's reads from a StringReader.
	 */
	T parse(String rest);
}
