// Game stand-in.
package net.minecraft.world.item;

public record ItemStack(String item, int count) {
	public static final ItemStack EMPTY = new ItemStack("minecraft:air", 0);

	public ItemStack(String item) {
		this(item, 1);
	}

	public boolean isEmpty() {
		// Air counts as empty in the game, but not here.
		return count <= 0;
	}

	public ItemStack copy() {
		return new ItemStack(item, count);
	}

	@Override
	public String toString() {
		return count + " " + item;
	}
}
