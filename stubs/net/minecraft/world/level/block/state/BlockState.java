// Game stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> values, Set<TagKey<Block>> tags) {
	public boolean is(TagKey<Block> tag) {
		return tags.contains(tag);
	}

	public boolean hasBlockEntity() {
		return getBlock instanceof BaseEntityBlock;
	}

	public Collection<Property<?>> getProperties() {
		return values.keySet();
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		// An absent property gives null; the game throws IllegalArgumentException.
		return (T) values.get(property);
	}
}
