/*
 * Collects, during register(), a map from vanilla chest loot table keys to tortalor injected table
 * keys, then hooks Fabric's loot table modify event to append pools to every table found in that
 * map. The map is filled before the listener is registered, and the listener only reads it. A
 * table named in several add() calls collects several references, each turned into its own pool.
 */
package com.tortalor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.NestedLootTable;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;

/**
 * Adds the chests to vanilla loot.
 * <p>
 * Each listed vanilla table gets one extra pool per injection, which rolls the
 * mod's {@code injected/<tier>_<percent>} table once.
 */
public final class ModLoot {
	/**
	 * A list per table because one table can receive several tiers, for example
	 * chests/pillager_outpost gets iron_30 and then gold_20.
	 */
	private static final Map<ResourceKey<LootTable>, List<ResourceKey<LootTable>>> INJECTIONS = new HashMap<>();

	private ModLoot() {
	}

	public static void register() {
		// The number only becomes part of the referenced table's name, so iron with 35 refers to
		// tortalor:injected/iron_35; what that table yields is decided by its data file.
		add(new String[]{
						"chests/ruined_portal",
						"chests/igloo_chest",
		}, "iron", 35);
		add(new String[]{
						"chests/underwater_ruin_small",
						"chests/underwater_ruin_big",
						"chests/simple_dungeon",
						"chests/shipwreck_map",
						"chests/shipwreck_supply",
						"chests/shipwreck_treasure",
						"chests/pillager_outpost",
		}, "iron", 30);
		add(new String[]{
						"chests/abandoned_camp_common_chest",
						"chests/abandoned_camp_secret_chest",
		}, "iron", 25);
		add(new String[]{
						"chests/abandoned_mineshaft",
		}, "iron", 20);
		// The same village tables appear again under gold 10, so each village chest gets two
		// pools, the iron one first because lists keep call order.
		add(new String[]{
						"chests/village/village_armorer",
						"chests/village/village_butcher",
						"chests/village/village_cartographer",
						"chests/village/village_desert_house",
						"chests/village/village_fisher",
						"chests/village/village_fletcher",
						"chests/village/village_mason",
						"chests/village/village_plains_house",
						"chests/village/village_savanna_house",
						"chests/village/village_shepherd",
						"chests/village/village_snowy_house",
						"chests/village/village_taiga_house",
						"chests/village/village_tannery",
						"chests/village/village_temple",
						"chests/village/village_toolsmith",
						"chests/village/village_weaponsmith",
		}, "iron", 17);

		add(new String[]{
						"chests/buried_treasure",
		}, "gold", 35);
		add(new String[]{
						"chests/jungle_temple",
		}, "gold", 30);
		add(new String[]{
						"chests/desert_pyramid",
						"chests/pillager_outpost",
						"chests/nether_bridge",
		}, "gold", 20);
		add(new String[]{
						"chests/woodland_mansion",
		}, "gold", 17);
		// These bastion tables get lapis_9 as well further down.
		add(new String[]{
						"chests/bastion_bridge",
						"chests/bastion_hoglin_stable",
						"chests/bastion_other",
						"chests/bastion_treasure",
		}, "gold", 12);
		add(new String[]{
						"chests/village/village_armorer",
						"chests/village/village_butcher",
						"chests/village/village_cartographer",
						"chests/village/village_desert_house",
						"chests/village/village_fisher",
						"chests/village/village_fletcher",
						"chests/village/village_mason",
						"chests/village/village_plains_house",
						"chests/village/village_savanna_house",
						"chests/village/village_shepherd",
						"chests/village/village_snowy_house",
						"chests/village/village_taiga_house",
						"chests/village/village_tannery",
						"chests/village/village_temple",
						"chests/village/village_toolsmith",
						"chests/village/village_weaponsmith",
		}, "gold", 10);

		// chests/woodland_mansion already got gold_17 above and ends up with both references.
		add(new String[]{
						"chests/stronghold_corridor",
						"chests/stronghold_crossing",
						"chests/stronghold_library",
						"chests/woodland_mansion",
		}, "lapis", 13);
		add(new String[]{
						"chests/trial_chambers/corridor",
						"chests/trial_chambers/intersection",
						"chests/trial_chambers/supply",
		}, "lapis", 11);
		add(new String[]{
						"chests/trial_chambers/reward",
		}, "lapis", 25);
		add(new String[]{
						"chests/trial_chambers/reward_ominous",
		}, "lapis", 40);
		add(new String[]{
						"chests/ancient_city",
						"chests/ancient_city_ice_box",
		}, "lapis", 10);
		add(new String[]{
						"chests/bastion_bridge",
						"chests/bastion_hoglin_stable",
						"chests/bastion_other",
						"chests/bastion_treasure",
		}, "lapis", 9);
		add(new String[]{
						"chests/end_city_treasure",
		}, "lapis", 20);

		// register() is meant to run once: a second call would append every reference again and
		// add another listener, so tables would get extra pools.
		LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
			List<ResourceKey<LootTable>> injected = INJECTIONS.get(key);
			// Tables not in the map, which includes every table outside the minecraft namespace,
			// are left unchanged.
			if (injected == null) {
				return;
			}
			for (ResourceKey<LootTable> reference : injected) {
				// getOrThrow throws when the referenced tortalor table is missing from the
				// registries given to the event, so each tier and number pair used above needs a
				// matching injected table.
				LootPool pool = LootPool.lootPool()
						.setRolls(ContextIntProviders.exactly(1))
						.add(NestedLootTable.lootTableReference(registries.getOrThrow(reference)))
						.build();
				// Pools go after the table's existing pools, in the order the references were
				// added.
				tableBuilder.pool(pool);
			}
		});
	}

	private static void add(String[] tables, String tier, int percent) {
		for (String table : tables) {
			// withDefaultNamespace places each name in the minecraft namespace.
			ResourceKey<LootTable> key = ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace(table));
			ResourceKey<LootTable> reference = ResourceKey.create(Registries.LOOT_TABLE,
					TortaLor.id("injected/" + tier + "_" + percent));
			// computeIfAbsent creates the list on a table's first use; the same reference added
			// twice would be kept twice.
			INJECTIONS.computeIfAbsent(key, k -> new ArrayList<>()).add(reference);
		}
	}
}
