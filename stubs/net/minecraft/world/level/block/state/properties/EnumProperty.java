// Stands in for Minecraft's enum block state property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public record EnumProperty<T extends Enum<T>>(String name, Class<T> type, List<T> values) {
	public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type) { return new EnumProperty<>(name, type, List.of(type.getEnumConstants())); }
}
