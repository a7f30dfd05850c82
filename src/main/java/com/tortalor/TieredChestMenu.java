package com.tortalor;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The tier's container followed by the standard player inventory. The slot
 * layout depends on the tier's rows and columns.
 */
public class TieredChestMenu extends AbstractContainerMenu {
	private final ChestTier tier;
	private final Container container;
	private final TieredChestBlockEntity chestEntity;
	private final int containerEnd;
	private final int inventoryStart;
	private final int inventoryEnd;

	/** Client side: backed by a plain container of the tier's size. */
	public TieredChestMenu(ChestTier tier, int containerId, Inventory inventory) {
		this(tier, containerId, inventory, new SimpleContainer(tier.slots()), null);
	}

	/** Server side: backed by the chest block entity, which is told when the menu opens and closes. */
	public TieredChestMenu(ChestTier tier, int containerId, Inventory inventory, TieredChestBlockEntity container) {
		this(tier, containerId, inventory, container, container);
	}

	private TieredChestMenu(ChestTier tier, int containerId, Inventory inventory, Container container, TieredChestBlockEntity chestEntity) {
		// ModMenuTypes.register must have run, otherwise the type is null.
		super(ModMenuTypes.get(tier), containerId);
		// Rejects a container with fewer slots than the tier needs.
		checkContainerSize(container, tier.slots());
		this.tier = tier;
		this.container = container;
		this.chestEntity = chestEntity;
		if (chestEntity != null) {
			// Paired with stopOpen in removed(); only the server-side menu has an entity.
			chestEntity.startOpen(inventory.player);
		}

		int slots = tier.slots();
		int columns = tier.columns();
		int rows = tier.rows();
		int width = tier.guiWidth();

		// The grid is centered in the panel; a 9-column chest starts at x = 8.
		int gridX = (width - columns * 18) / 2 + 1;
		for (int i = 0; i < slots; i++) {
			int col = i % columns;
			int row = i / columns;
			// Row-major, so menu slot i is container slot i.
			addSlot(new Slot(container, i, gridX + col * 18, 18 + row * 18));
		}

		// The 9-column player inventory grid is centered below the chest grid.
		addStandardInventorySlots(inventory, (width - 162) / 2 + 1, 18 + rows * 18 + 13);

		// Menu slots 0 to slots - 1 are the chest, the next 36 the player inventory including the
		// hotbar.
		containerEnd = slots;
		inventoryStart = slots;
		inventoryEnd = slots + 36;
	}

	public ChestTier tier() {
		return tier;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int slotIndex) {
		Slot slot = slots.get(slotIndex);
		if (!slot.hasItem()) {
			return ItemStack.EMPTY;
		}
		ItemStack stack = slot.getItem();
		ItemStack original = stack.copy();

		if (slotIndex < containerEnd) {
			// Searching from the end fills the hotbar before the main inventory.
			if (!moveItemStackTo(stack, inventoryStart, inventoryEnd, true)) {
				return ItemStack.EMPTY;
			}
		} else if (!moveItemStackTo(stack, 0, containerEnd, false)) {
			return ItemStack.EMPTY;
		}

		// moveItemStackTo shrinks stack in place, so what remains is left in the slot.
		if (stack.isEmpty()) {
			slot.setByPlayer(ItemStack.EMPTY);
		} else {
			slot.setChanged();
		}
		// A non-empty result makes the caller repeat the move; EMPTY ends it.
		return original;
	}

	@Override
	public boolean stillValid(Player player) {
		// The client-side menu has no entity and stays valid; the server side asks the chest.
		return chestEntity == null || chestEntity.stillValid(player);
	}

	@Override
	public void removed(Player player) {
		super.removed(player);
		if (chestEntity != null) {
			chestEntity.stopOpen(player);
		}
	}
}
