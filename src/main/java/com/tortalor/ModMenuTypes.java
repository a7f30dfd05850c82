/*
 * Registers a menu type for each chest tier under the same resolved id as that tier's block and
 * item, and keeps them in a tier map read by get().
 */
package com.tortalor;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.MenuType;

/** One menu type per chest tier. */
public final class ModMenuTypes {
	private static final Map<ChestTier, MenuType<TieredChestMenu>> TYPES = new EnumMap<>(ChestTier.class);

	private ModMenuTypes() {
	}

	public static void register() {
		for (ChestTier tier : ChestTier.values()) {
			// TieredChestMenu's constructor calls get(tier), so the factory only works once this
			// loop has stored the tier's type.
			MenuType<TieredChestMenu> type = Registry.register(
					BuiltInRegistries.MENU,
					ChestIds.id(tier),
					new MenuType<>(
							(containerId, inventory) -> new TieredChestMenu(tier, containerId, inventory),
							FeatureFlagSet.of()
					)
			);
			TYPES.put(tier, type);
		}
	}

	public static MenuType<TieredChestMenu> get(ChestTier tier) {
		return TYPES.get(tier);
	}
}
