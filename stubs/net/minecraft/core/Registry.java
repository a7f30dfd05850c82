// Stands in for Minecraft's registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
	private final Map<Identifier, T> byId = new LinkedHashMap<>();
	private final Map<T, Identifier> ids = new HashMap<>();
	/**
	 * Never freezes, unlike Minecraft, whose frozen registries reject later registrations.
	 */
	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		if (registry.byId.putIfAbsent(id, value) != null) { throw new IllegalStateException("Duplicate registration for " + id); }
		registry.ids.put(value, id);
		return value;
	}
	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { return register(registry, key.location(), value); }
	public boolean containsKey(Identifier id) { return byId.containsKey(id); }
	public T get(Identifier id) { return byId.get(id); }
	public Identifier getKey(T value) { return ids.get(value); }
}
