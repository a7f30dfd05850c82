/*
 * Fabric entry point that fixes the chest ids first, then registers blocks, items, loot hooks, the
 * block entity type, menu types and the creative tab, in an order where each step's inputs already
 * exist. id() builds the tortalor-namespace identifiers the other classes use.
 */
package com.tortalor;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class TortaLor implements ModInitializer {
	public static final String MOD_ID = "tortalor";

	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}

	@Override
	public void onInitialize() {
		// Block and item ids come first, everything registered below derives from them.
		ChestIds.resolveAll();

		// ModBlocks has to come before ModBlockEntities, which builds its type from
		// ModBlocks.allBlocks().
		ModBlocks.register();
		ModItems.register();
		ModLoot.register();
		ModBlockEntities.register();
		ModMenuTypes.register();
		registerCreativeTab();
	}

	/** Registers the mod's creative tab. */
	private static void registerCreativeTab() {
		// The tab's id is tortalor:tortalor.
		var key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, TortaLor.id(TortaLor.MOD_ID));
		// The icon supplier and the displayItems callback run later, when the game asks for them,
		// not during this call, so they see the registered items.
		Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, key, CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
				.title(Component.translatable("itemGroup." + TortaLor.MOD_ID))
				.icon(() -> new ItemStack(ModBlocks.item(ChestTier.DIAMOND)))
				.displayItems((parameters, output) -> {
					// Chests in tier order, then the components.
					for (ChestTier tier : ChestTier.values()) {
						output.accept(ModBlocks.item(tier));
					}
					for (Item item : ModItems.all()) {
						output.accept(item);
					}
				}).build());
	}
}
