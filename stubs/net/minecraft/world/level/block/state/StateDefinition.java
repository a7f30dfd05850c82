// Stands in for Minecraft's state definition.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public final class StateDefinition<O, S> {
	private final S any;
	public StateDefinition(S any) { this.any = any; }
	public S any() { return any; }
	public static final class Builder<O, S> {
		public final List<EnumProperty<?>> properties = new ArrayList<>();
		/**
		 * Accepts duplicates; Minecraft rejects repeated property names.
		 */
		public Builder<O, S> add(EnumProperty<?>... added) { properties.addAll(List.of(added)); return this; }
	}
}
