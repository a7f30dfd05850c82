// Stands in for Minecraft's block entity type: its factory and the blocks it accepts.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockEntityType<T extends BlockEntity> {
	private final BiFunction<BlockPos, BlockState, T> factory;
	private final Set<Block> validBlocks;
	public BlockEntityType(BiFunction<BlockPos, BlockState, T> factory, Set<Block> validBlocks) {
		this.factory = factory;
		this.validBlocks = validBlocks;
	}
	public T create(BlockPos pos, BlockState state) { return factory.apply(pos, state); }
	public boolean isValid(BlockState state) { return validBlocks.contains(state.getBlock()); }
}
