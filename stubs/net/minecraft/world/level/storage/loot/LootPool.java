// Stands in for Minecraft's loot pool and its builder.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.IntSupplier;
import net.minecraft.world.level.storage.loot.entries.NestedLootTable;

public final class LootPool {
	public IntSupplier rolls;
	public final List<NestedLootTable> entries = new ArrayList<>();
	public static LootPool lootPool() { return new LootPool(); }
	public LootPool setRolls(IntSupplier rolls) { this.rolls = rolls; return this; }
	public LootPool add(NestedLootTable entry) { entries.add(entry); return this; }
	/**
	 * Returns itself; Minecraft's builder makes a new pool.
	 */
	public LootPool build() { return this; }
}
