// Stands in for Minecraft's block.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class Block extends BlockBehaviour {
	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultBlockState;
	public Block(Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
		createBlockStateDefinition(builder);
		Map<EnumProperty<?>, Object> values = new LinkedHashMap<>();
		for (EnumProperty<?> property : builder.properties) { values.put(property, property.values().get(0)); }
		// Only the default state exists here; Minecraft builds all combinations.
		stateDefinition = new StateDefinition<>(new BlockState(this, values));
		registerDefaultState(stateDefinition.any());
	}
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
	protected final void registerDefaultState(BlockState state) { defaultBlockState = state; }
	public final BlockState defaultBlockState() { return defaultBlockState; }
	public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }
	/**
	 * Null key unless overridden; Minecraft derives one from the id.
	 */
	public Component getName() { return Component.translatable(properties.descriptionId); }
}
