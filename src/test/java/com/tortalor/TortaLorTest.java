package com.tortalor;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;

class TortaLorTest {
	@Test
	void initializeRegistersEverythingUnderItsId() throws Exception {
		Files.deleteIfExists(Path.of("config", "tortalor-ids.properties"));
		new TortaLor().onInitialize();
		for (ChestTier tier : ChestTier.values()) {
			Identifier id = TortaLor.id(tier.blockName());
			assertSame(ModBlocks.block(tier), BuiltInRegistries.BLOCK.get(id));
			assertSame(ModBlocks.item(tier), BuiltInRegistries.ITEM.get(id));
			assertSame(ModMenuTypes.get(tier), BuiltInRegistries.MENU.get(id));
			assertNotNull(BuiltInRegistries.ITEM.get(TortaLor.id(tier.id() + "_component")));
		}
		assertSame(ModBlockEntities.TIERED_CHEST, BuiltInRegistries.BLOCK_ENTITY_TYPE.get(TortaLor.id("tiered_chest")));
		assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.get(TortaLor.id(TortaLor.MOD_ID)));
	}
}
