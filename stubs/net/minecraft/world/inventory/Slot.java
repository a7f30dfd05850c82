// Stands in for Minecraft's menu slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
	private final Container container;
	public final int x;
	public final int y;
	private final int index;
	public Slot(Container container, int index, int x, int y) {
		this.container = container;
		this.index = index;
		this.x = x;
		this.y = y;
	}
	public ItemStack getItem() { return container.getItem(index); }
	public boolean hasItem() { return !getItem().isEmpty(); }
	public void setByPlayer(ItemStack stack) {
		container.setItem(index, stack);
		setChanged();
	}
	public void setChanged() { container.setChanged(); }
	/**
	 * Fixed 99; Minecraft asks the container, whose default is 99.
	 */
	public int getMaxStackSize() { return 99; }
}
