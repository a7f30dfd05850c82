// Stands in for Minecraft's block state.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

public final class BlockState {
	private final Block block;
	private final Map<EnumProperty<?>, Object> values;
	public BlockState(Block block, Map<EnumProperty<?>, Object> values) {
		this.block = block;
		this.values = values;
	}
	public Block getBlock() { return block; }
	public <T extends Enum<T>> T getValue(EnumProperty<T> property) {
		// An undeclared property gives null here; Minecraft throws.
		return property.type().cast(values.get(property));
	}
	public <T extends Enum<T>> BlockState setValue(EnumProperty<T> property, T value) {
		if (!values.containsKey(property)) { throw new IllegalArgumentException("Undeclared property " + property.name()); }
		// A new object each call; Minecraft returns cached, identical states.
		Map<EnumProperty<?>, Object> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}
	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) { return block.useWithoutItem(this, level, hitResult.blockPos(), player, hitResult); }
	public boolean triggerEvent(Level level, BlockPos pos, int id, int param) { return block.triggerEvent(this, level, pos, id, param); }
}
