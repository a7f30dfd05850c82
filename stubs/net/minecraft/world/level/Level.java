// Stands in for Minecraft's level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
	private final boolean clientSide;
	private final Map<BlockPos, BlockState> states = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	public Level(boolean clientSide) { this.clientSide = clientSide; }
	public boolean isClientSide() { return clientSide; }
	/**
	 * Ignores flags and always replaces the block entity, which Minecraft keeps if the block
	 * stays.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		states.put(pos, state);
		blockEntities.remove(pos);
		if (state.getBlock() instanceof EntityBlock entityBlock) {
			BlockEntity entity = entityBlock.newBlockEntity(pos, state);
			entity.setLevel(this);
			blockEntities.put(pos, entity);
		}
		return true;
	}
	/**
	 * Unset positions give null here, not air as in Minecraft.
	 */
	public BlockState getBlockState(BlockPos pos) { return states.get(pos); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		blockEntities.remove(pos);
		return states.remove(pos) != null;
	}
	public void blockEvent(BlockPos pos, Block block, int id, int param) {
		BlockState state = getBlockState(pos);
		if (state != null && state.getBlock() == block) { state.triggerEvent(this, pos, id, param); }
	}
	/** Runs the ticker that each block entity's block hands out. */
	public void tick() {
		for (BlockEntity entity : blockEntities.values()) { tick(entity, entity.getType()); }
	}
	private <T extends BlockEntity> void tick(BlockEntity entity, BlockEntityType<T> type) {
		BlockState state = entity.getBlockState();
		BlockEntityTicker<T> ticker = ((EntityBlock) state.getBlock()).getTicker(this, state, type);
		if (ticker != null) { ticker.tick(this, entity.getBlockPos(), state, (T) entity); }
	}
}
