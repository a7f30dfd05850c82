/*
 * Registers one block entity type, tortalor:tiered_chest, that every chest tier's block shares.
 */
package com.tortalor;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** Registers the block entity types the mod needs. */
public final class ModBlockEntities {

    private ModBlockEntities() {
    }

    public static BlockEntityType<TieredChestBlockEntity> TIERED_CHEST;

    public static void register() {
        // Reads ModBlocks.allBlocks(), so ModBlocks.register() has to run first; before that the
        // array is empty and the type would list no blocks.
        TIERED_CHEST = Registry.register(
                BuiltInRegistries.BLOCK_ENTITY_TYPE,
                TortaLor.id("tiered_chest"),
                FabricBlockEntityTypeBuilder.create(TieredChestBlockEntity::new, ModBlocks.allBlocks()).build()
        );
    }
}
