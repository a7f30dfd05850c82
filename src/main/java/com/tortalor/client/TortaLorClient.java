/*
 * At client start, registers TieredChestRenderer for the single tiered chest block entity type,
 * and a TieredChestScreen for each ChestTier's menu type.
 */
package com.tortalor.client;

import com.tortalor.ChestTier;
import com.tortalor.ModBlockEntities;
import com.tortalor.ModMenuTypes;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;

public class TortaLorClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        BlockEntityRenderers.register(ModBlockEntities.TIERED_CHEST, TieredChestRenderer::new);

        for (ChestTier tier : ChestTier.values()) {
            MenuScreens.register(ModMenuTypes.get(tier), TieredChestScreen::new);
        }
    }
}
