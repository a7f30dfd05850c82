package com.tortalor;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.junit.jupiter.api.Test;

class TortaLorTest {
	private static void otherModBlock(String path) {
		Registry.register(BuiltInRegistries.BLOCK, TortaLor.id(path), new Block(BlockBehaviour.Properties.of()));
	}

	@Test
	void chestsTakeFreeIdsAndEverythingRegistersUnderItsId() throws Exception {
		Path file = Path.of("config", "tortalor-ids.properties");
		Files.createDirectories(file.getParent());
		// Saved: an alternative that is still free, one that another mod now holds, and an unknown value.
		Files.writeString(file, "lapis=lapis_chest_3\namethyst=amethyst_chest_2\ndiamond=diamond_chest_9\n");
		otherModBlock("gold_chest");
		Registry.register(BuiltInRegistries.ITEM, TortaLor.id("amethyst_chest_2"), new Item(new Item.Properties()));
		Registry.register(BuiltInRegistries.MENU, TortaLor.id("diamond_chest"), new MenuType<TieredChestMenu>((id, inventory) -> null, FeatureFlagSet.of()));
		new TortaLor().onInitialize();

		Properties saved = new Properties();
		saved.load(Files.newBufferedReader(file));
		String[] paths = {"iron_chest", "gold_chest_2", "lapis_chest_3", "amethyst_chest", "diamond_chest_2", "obsidian_chest"};
		for (ChestTier tier : ChestTier.values()) {
			String path = paths[tier.ordinal()];
			assertEquals(path, saved.getProperty(tier.id()));
			assertSame(ModBlocks.block(tier), BuiltInRegistries.BLOCK.get(TortaLor.id(path)));
			assertSame(ModBlocks.item(tier), BuiltInRegistries.ITEM.get(TortaLor.id(path)));
			assertSame(ModMenuTypes.get(tier), BuiltInRegistries.MENU.get(TortaLor.id(path)));
			assertNotNull(BuiltInRegistries.ITEM.get(TortaLor.id(tier.id() + "_component")));
		}
		assertSame(ModBlockEntities.TIERED_CHEST, BuiltInRegistries.BLOCK_ENTITY_TYPE.get(TortaLor.id("tiered_chest")));
		assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.get(TortaLor.id(TortaLor.MOD_ID)));

		// With all five obsidian paths taken, start-up stops.
		for (int n = 2; n <= ChestIds.MAX_SUFFIX; n++) {
			otherModBlock("obsidian_chest_" + n);
		}
		Files.writeString(file, "obsidian=obsidian_box\n");
		assertThrows(IllegalStateException.class, ChestIds::resolveAll);
	}
}
