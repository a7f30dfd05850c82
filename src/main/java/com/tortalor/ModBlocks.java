/*
 * Registers a block and a block item for each ChestTier under the id ChestIds resolved for it, and
 * keeps both in per-tier maps that block(), item() and allBlocks() read. ChestIds.resolveAll() has
 * to run before register(), since ChestIds.id() reads the path it stored. The block entity type is
 * built later from allBlocks(), so this registration must come before it.
 */
package com.tortalor;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Registers one block and block item per {@link ChestTier}.
 */
public final class ModBlocks {
    /**
     * EnumMap iterates in ChestTier declaration order, so allBlocks() returns the blocks in tier
     * order.
     */
    private static final Map<ChestTier, TieredChestBlock> BLOCKS = new EnumMap<>(ChestTier.class);
    private static final Map<ChestTier, BlockItem> ITEMS = new EnumMap<>(ChestTier.class);

    private ModBlocks() {
    }

    public static void register() {
        for (ChestTier tier : ChestTier.values()) {
            Identifier id = ChestIds.id(tier);
            // Description, loot table and item model always follow the default name,
            // whatever id was resolved for the tier.
            String defaultName = tier.blockName();
            // A chest moved to iron_chest_2 still uses the key block.tortalor.iron_chest, so
            // existing translations keep working.
            String descriptionKey = "block." + TortaLor.MOD_ID + "." + defaultName;

            // Blocks need their registry key set in the properties.
            ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, id);

            BlockBehaviour.Properties properties = BlockBehaviour.Properties.of()
                    .strength(tier.hardness())
                    .sound(SoundType.WOOD)
                    .noOcclusion()
                    .overrideDescription(descriptionKey)
                    .overrideLootTable(Optional.of(ResourceKey.create(
                            Registries.LOOT_TABLE,
                            TortaLor.id("blocks/" + defaultName))))
                    .setId(blockKey);

            // requiresCorrectToolForDrops makes the block drop only when broken with a tool the
            // game counts as correct; of the tiers, only OBSIDIAN sets needsPickaxe.
            if (tier.needsPickaxe()) {
                properties = properties.requiresCorrectToolForDrops();
            }

            TieredChestBlock block = Registry.register(
                    BuiltInRegistries.BLOCK,
                    id,
                    new TieredChestBlock(tier, properties));

            // The item uses the block's id too, which ChestIds.isFree checked in the item registry
            // as well.
            var itemKey = ResourceKey.create(Registries.ITEM, id);

            // The item gets the same description key as the block, so both show one name.
            BlockItem item = Registry.register(
                    BuiltInRegistries.ITEM,
                    id,
                    new BlockItem(block, new Item.Properties()
                            .setId(itemKey)
                            .overrideDescription(descriptionKey)
                            .component(DataComponents.ITEM_MODEL, TortaLor.id(defaultName))
                    )
            );

            // block() and item() return null for a tier until this loop has reached it.
            BLOCKS.put(tier, block);
            ITEMS.put(tier, item);
        }
    }

    public static TieredChestBlock block(ChestTier tier) {
        return BLOCKS.get(tier);
    }

    public static BlockItem item(ChestTier tier) {
        return ITEMS.get(tier);
    }

    /** Used for {@code FabricBlockEntityTypeBuilder.create()}. */
    public static Block[] allBlocks() {
        // Passing new Block[0] lets toArray allocate an array of the right size; called before
        // register() it returns an empty array.
        return BLOCKS.values().toArray(new Block[0]);
    }
}
