/*
 * Stores a tiered chest's items in a list sized from the tier of the block it sits in, saves and
 * loads them, and builds a TieredChestMenu for players. startOpen and stopOpen change an open
 * count and broadcast it as block event 1. triggerEvent turns that count into the lid controller's
 * target, and lidAnimateTick, driven by the block's client ticker, moves the lid toward it for
 * getOpenNess.
 */
package com.tortalor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.ChestLidController;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** Holds a tiered chest's items, the number of players with it open, and its lid. */
public class TieredChestBlockEntity extends BaseContainerBlockEntity {
    private final ChestLidController lidController = new ChestLidController();
    private NonNullList<ItemStack> items;
    private int openCount;

    public TieredChestBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TIERED_CHEST, pos, state);
        // tier() reads the state already passed to super, so the list gets the block tier's slot
        // count; the tests expect 7 * 18 = 126 for DIAMOND.
        this.items = NonNullList.withSize(tier().slots(), ItemStack.EMPTY);
    }

    public ChestTier tier() {
        // Throws ClassCastException if the entity's state belongs to a block other than
        // TieredChestBlock.
        return ((TieredChestBlock) getBlockState().getBlock()).tier();
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return items;
    }

    @Override
    protected Component getDefaultName() {
        return getBlockState().getBlock().getName();
    }

    @Override
    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) {
        return new TieredChestMenu(tier(), containerId, inventory, this);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // The list is rebuilt empty at the current size before loading. Slots missing from the
        // saved data come back empty instead of keeping old stacks, and saved slots past the size
        // are skipped by ContainerHelper.
        items = NonNullList.withSize(getContainerSize(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(input, items);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ContainerHelper.saveAllItems(output, items);
    }

    public void startOpen(Player player) {
        // The count is not tied to the player argument, so every startOpen needs one matching
        // stopOpen, or the lid stays open.
        openCount++;
        signalOpenCount();
    }

    public void stopOpen(Player player) {
        openCount--;
        signalOpenCount();
    }

    /** Block event 1 carries the open count, which opens or shuts the lid. */
    private void signalOpenCount() {
        // Sends the whole count rather than a change, so the latest event is enough for a
        // receiver. level must already be set, which means the entity has been placed.
        level.blockEvent(worldPosition, getBlockState().getBlock(), 1, openCount);
    }

    @Override
    public boolean triggerEvent(int id, int param) {
        if (id == 1) {
            // For counts of 2 and then 1 the lid stays open; only 0 shuts it.
            lidController.shouldBeOpen(param > 0);
            return true;
        }
        // Any other id goes to BaseContainerBlockEntity's handling.
        return super.triggerEvent(id, param);
    }

    /** The block's client-side ticker. */
    void lidAnimateTick() {
        lidController.tickLid();
    }

    /** Lid progress for the renderer, {@code 0.0} shut to {@code 1.0} open. */
    public float getOpenNess(float partialTick) {
        return lidController.getOpenness(partialTick);
    }
}
