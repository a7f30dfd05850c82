// Stands in for Minecraft's loot table builder.
package net.minecraft.world.level.storage.loot;

import java.util.*;

public final class LootTable {
	public static final class Builder {
		public final List<LootPool> pools = new ArrayList<>();
		public Builder pool(LootPool pool) { pools.add(pool); return this; }
	}
}
