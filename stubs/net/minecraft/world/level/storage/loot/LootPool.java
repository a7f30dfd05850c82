// Stands in for Minecraft's loot pool: its rolls and entries.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.IntSupplier;
import net.minecraft.world.level.storage.loot.entries.NestedLootTable;

public record LootPool(IntSupplier rolls, List<NestedLootTable> entries) {
	public static Builder lootPool() { return new Builder(); }
	public static final class Builder {
		private IntSupplier rolls;
		private final List<NestedLootTable> entries = new ArrayList<>();
		public Builder setRolls(IntSupplier rolls) { this.rolls = rolls; return this; }
		public Builder add(NestedLootTable entry) { entries.add(entry); return this; }
		public LootPool build() { return new LootPool(rolls, List.copyOf(entries)); }
	}
}
