// Stands in for Fabric API's loot table events.
package net.fabricmc.fabric.api.loot.v3;

import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public final class LootTableEvents {
	public static final LootTableEvents MODIFY = new LootTableEvents();
	private final List<Modify> listeners = new ArrayList<>();
	public void register(Modify listener) { listeners.add(listener); }
	/**
	 * Fabric fires this via MODIFY.invoker(); the stub loops over listeners in order.
	 */
	public void invoke(ResourceKey<LootTable> key, LootTable.Builder tableBuilder, LootTableSource source, HolderLookup.Provider registries) {
		for (Modify listener : listeners) { listener.modifyLootTable(key, tableBuilder, source, registries); }
	}
	public interface Modify { void modifyLootTable(ResourceKey<LootTable> key, LootTable.Builder tableBuilder, LootTableSource source, HolderLookup.Provider registries); }
}
