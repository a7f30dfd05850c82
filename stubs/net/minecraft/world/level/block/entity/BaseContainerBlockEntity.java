// Stands in for Minecraft's block entity with a container and a menu.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
	protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
	protected abstract NonNullList<ItemStack> getItems();
	protected abstract Component getDefaultName();
	protected abstract AbstractContainerMenu createMenu(int containerId, Inventory inventory);
	/**
	 * Custom names are ignored; Minecraft prefers one when set.
	 */
	public Component getDisplayName() { return getDefaultName(); }
	public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) { return createMenu(containerId, inventory); }
	public ItemStack getItem(int slot) { return getItems().get(slot); }
	public void setItem(int slot, ItemStack stack) {
		getItems().set(slot, stack);
		setChanged();
	}
	/** Valid while this block entity still stands where it was placed. */
	public boolean stillValid(Player player) { return level != null && level.getBlockEntity(worldPosition) == this; }
}
