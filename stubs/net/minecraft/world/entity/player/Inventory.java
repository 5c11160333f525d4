// Game stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.stream.*;
import net.minecraft.world.item.*;

public class Inventory {
	private final ItemStack[] items = Collections.nCopies(36, ItemStack.EMPTY).toArray(new ItemStack[0]);
	private int selected;

	public int getFreeSlot() {
		return IntStream.range(0, items.length).filter(slot -> items[slot].isEmpty()).findFirst().orElse(-1);
	}

	public int getSelectedSlot() {
		return selected;
	}

	public ItemStack getItem(int slot) {
		// Only slots 0 to 35 exist; the game adds armour and offhand.
		return items[slot];
	}

	public void setItem(int slot, ItemStack stack) {
		items[slot] = stack;
	}
}
