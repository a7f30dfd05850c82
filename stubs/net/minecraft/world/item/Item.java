// Stands in for Minecraft's item and its properties.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;

public class Item {
	private final Properties properties;
	/**
	 * Keeps no id check; Minecraft throws when Properties lack an id.
	 */
	public Item(Properties properties) { this.properties = properties; }
	public static class Properties {
		private ResourceKey<Item> id;
		private String descriptionId;
		private final Map<DataComponentType<?>, Object> components = new HashMap<>();
		public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
		public Properties overrideDescription(String descriptionId) { this.descriptionId = descriptionId; return this; }
		public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
	}
}
