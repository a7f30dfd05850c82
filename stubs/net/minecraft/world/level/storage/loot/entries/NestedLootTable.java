// Stands in for Minecraft's loot entry that rolls another table.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public record NestedLootTable(ResourceKey<LootTable> contents) {
	public static NestedLootTable lootTableReference(ResourceKey<LootTable> table) { return new NestedLootTable(table); }
}
