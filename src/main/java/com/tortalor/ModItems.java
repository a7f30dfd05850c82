/*
 * Registers six plain crafting component items in the tortalor namespace, stores each in its
 * public field and collects them in registration order for the creative tab. The fields stay null
 * until register() runs.
 */
package com.tortalor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

/**
 * The crafting components, one per chest tier.
 */
public final class ModItems {
    /**
     * Filled by component() in the order register() calls it, which is the order the creative tab
     * shows them.
     */
    private static final List<Item> ALL = new ArrayList<>();

    private ModItems() {
    }

    public static Item IRON_COMPONENT;
    public static Item GOLD_COMPONENT;
    public static Item LAPIS_COMPONENT;
    public static Item AMETHYST_COMPONENT;
    public static Item DIAMOND_COMPONENT;
    public static Item OBSIDIAN_COMPONENT;

    public static void register() {
        IRON_COMPONENT = component("iron_component");
        GOLD_COMPONENT = component("gold_component");
        LAPIS_COMPONENT = component("lapis_component");
        AMETHYST_COMPONENT = component("amethyst_component");
        DIAMOND_COMPONENT = component("diamond_component");
        OBSIDIAN_COMPONENT = component("obsidian_component");
    }

    public static List<Item> all() {
        // Returns the list itself, not a copy, so callers see the items added by register().
        return ALL;
    }

    private static Item component(String name) {
        Identifier id = TortaLor.id(name);
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);
        Item item = Registry.register(BuiltInRegistries.ITEM, id, new Item(new Item.Properties().setId(key)));
        ALL.add(item);
        return item;
    }
}
