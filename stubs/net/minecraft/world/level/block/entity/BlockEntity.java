// Stands in for Minecraft's block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	protected Level level;
	/**
	 * Fixed at construction; Minecraft updates it through setBlockState.
	 */
	private final BlockState blockState;
	protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		if (!type.isValid(state)) { throw new IllegalStateException("Invalid block entity state at " + pos); }
		this.type = type;
		this.worldPosition = pos;
		this.blockState = state;
	}
	public BlockEntityType<?> getType() { return type; }
	public BlockPos getBlockPos() { return worldPosition; }
	public BlockState getBlockState() { return blockState; }
	public void setLevel(Level level) { this.level = level; }
	/** The stand-in level keeps nothing on disk, so there is no chunk to mark. */
	public void setChanged() {}
	public boolean triggerEvent(int id, int param) { return false; }
	protected void loadAdditional(ValueInput input) {}
	protected void saveAdditional(ValueOutput output) {}
}
