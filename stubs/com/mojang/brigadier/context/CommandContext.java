// Brigadier stand-in.
package com.mojang.brigadier.context;

import java.util.*;

public record CommandContext<S>(Map<String, Object> arguments) {
	public <V> V getArgument(String name, Class<V> clazz) {
		// An unknown name gives null here; Brigadier throws IllegalArgumentException.
		return clazz.cast(arguments.get(name));
	}
}
