/*
 * Defines a chest block bound to one ChestTier that faces a horizontal direction and keeps its
 * contents in a TieredChestBlockEntity. Placement sets FACING opposite the placing player's look.
 * A server-side use opens the entity as a menu, and client levels get a ticker that advances the
 * entity's lid. Block events reaching this block are passed to the entity, which is how the open
 * count sent by TieredChestBlockEntity reaches the lid.
 */
package com.tortalor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The chest block of one {@link ChestTier}; its contents live in a {@link TieredChestBlockEntity}.
 */
public class TieredChestBlock extends Block implements EntityBlock {
    /**
     * The property accepts all six directions, but placement only sets horizontal ones, because it
     * uses the player's horizontal look.
     */
    public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class);

    /**
     * TieredChestBlockEntity.tier() casts the entity's block to this class to read this field, so
     * the tier fixes the entity's slot count and the menu it builds.
     */
    private final ChestTier tier;

    public TieredChestBlock(ChestTier tier, BlockBehaviour.Properties properties) {
        super(properties);
        this.tier = tier;
        // The Block constructor has already built stateDefinition through
        // createBlockStateDefinition, so FACING exists here. NORTH is only the default until
        // getStateForPlacement picks a side.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    public ChestTier tier() {
        return tier;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    /**
     * For example, a player looking EAST gets a chest with FACING WEST, as the tests check.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The front faces the player who places the chest.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the server opens the menu.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof TieredChestBlockEntity chest) {
            // The entity is the MenuProvider, so its createMenu builds the TieredChestMenu for
            // this tier.
            player.openMenu(chest);
        }
        // SUCCESS is returned on both sides, even when pos holds no TieredChestBlockEntity; only a
        // server-side match opens anything.
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Every tier shares the single TIERED_CHEST type; the entity reads its tier back from this
        // block through its state.
        return ModBlockEntities.TIERED_CHEST.create(pos, state);
    }

    /**
     * The ticker casts to TieredChestBlockEntity, the kind newBlockEntity asks TIERED_CHEST for.
     * Server levels get null and tick nothing.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the client animates the lid.
        return level.isClientSide() ? (tickLevel, pos, tickState, chest) -> ((TieredChestBlockEntity) chest).lidAnimateTick() : null;
    }

    @Override
    protected boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) {
        // Forwards block events, such as event 1 from TieredChestBlockEntity.signalOpenCount, to
        // the entity. With no entity at pos, the event counts as unhandled and false is returned.
        BlockEntity entity = level.getBlockEntity(pos);
        return entity != null && entity.triggerEvent(id, param);
    }
}
