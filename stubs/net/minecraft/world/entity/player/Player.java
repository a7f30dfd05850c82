// Stands in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class Player {
	public AbstractContainerMenu containerMenu;
	private final Inventory inventory = new Inventory(this);
	private int containerCounter;
	public Inventory getInventory() { return inventory; }
	/**
	 * Leaves the previous menu open; Minecraft closes it.
	 */
	public void openMenu(MenuProvider provider) {
		containerCounter = containerCounter % 100 + 1;
		containerMenu = provider.createMenu(containerCounter, inventory, this);
	}
}
