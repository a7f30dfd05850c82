// Stands in for Minecraft's container menu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	/**
	 * Drops type and id, which Minecraft stores.
	 */
	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {}
	protected static void checkContainerSize(Container container, int size) {
		if (container.getContainerSize() < size) { throw new IllegalArgumentException("Container smaller than " + size); }
	}
	protected Slot addSlot(Slot slot) {
		slots.add(slot);
		return slot;
	}
	protected void addStandardInventorySlots(Inventory inventory, int x, int y) {
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) { addSlot(new Slot(inventory, 9 + row * 9 + col, x + col * 18, y + row * 18)); }
		}
		for (int col = 0; col < 9; col++) { addSlot(new Slot(inventory, col, x + col * 18, y + 58)); }
	}
	/** Like stacks first, then empty slots; true when anything moved. */
	protected boolean moveItemStackTo(ItemStack stack, int from, int to, boolean reverse) {
		boolean moved = false;
		for (boolean intoEmpty : new boolean[]{false, true}) {
			for (int n = 0; n < to - from && !stack.isEmpty(); n++) {
				Slot slot = slots.get(reverse ? to - 1 - n : from + n);
				ItemStack held = slot.getItem();
				// Matches by item alone and checks no mayPlace, unlike Minecraft, which also
				// compares components and asks each empty slot's mayPlace.
				if (intoEmpty ? !held.isEmpty() : held.isEmpty() || held.getItem() != stack.getItem()) { continue; }
				int count = Math.min(stack.getCount(), Math.min(slot.getMaxStackSize(), stack.getMaxStackSize()) - held.getCount());
				if (count > 0) {
					if (intoEmpty) { slot.setByPlayer(stack.split(count)); } else {
						held.grow(count);
						stack.shrink(count);
						slot.setChanged();
					}
					moved = true;
				}
			}
		}
		return moved;
	}
	public void removed(Player player) {}
	public abstract ItemStack quickMoveStack(Player player, int slotIndex);
	public abstract boolean stillValid(Player player);
}
