/*
 * Draws the tiered chest container screen from filled rectangles, sized by the menu's tier. Tiers
 * no wider than the standard inventory get one bevelled panel. Wider tiers get a full-width chest
 * panel stacked over a centred panel the width of the standard inventory, with the seam between
 * them painted over. Every slot in the menu then gets an inset plate.
 */
package com.tortalor.client;

import com.tortalor.ChestTier;
import com.tortalor.TieredChestMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class TieredChestScreen extends AbstractContainerScreen<TieredChestMenu> {

    private static final int FRAME = 0xFF000000;
    private static final int SHADOW = 0xFF555555;
    private static final int LIGHT = 0xFFFFFFFF;
    private static final int BODY = 0xFFC6C6C6;
    private static final int SLOT_DARK = 0xFF373737;
    private static final int SLOT_BODY = 0xFF8B8B8B;

    private final ChestTier tier;

    public TieredChestScreen(TieredChestMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, menu.tier().guiWidth(), menu.tier().guiHeight());
        this.tier = menu.tier();
        // The player inventory label stays over a 176px-wide inventory area centred in the panel.
        this.titleLabelX = 8;
        // With imageWidth 338, (338 - 176) / 2 + 8 = 89.
        this.inventoryLabelX = (this.imageWidth - ChestTier.INVENTORY_WIDTH) / 2 + 8;
        // This is measured from the bottom, so the label stays with the player inventory however
        // tall the chest rows make the panel.
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractBackground(graphics, mouseX, mouseY, delta);

        int x = this.leftPos;
        int y = this.topPos;
        int w = this.imageWidth;
        int h = this.imageHeight;

        if (w <= ChestTier.INVENTORY_WIDTH) {
            panel(graphics, x, y, x + w, y + h);
        } else {
            // A wide chest panel on top of a standard 176px player inventory panel, centred
            // horizontally. The strip filled afterwards hides the border between the two.
            int chestBottom = y + this.tier.chestPanelHeight();
            int invX = x + (w - ChestTier.INVENTORY_WIDTH) / 2;

            // The inventory panel starts 3px above the chest panel's bottom and is drawn first, so
            // the chest panel overlaps its top edge.
            panel(graphics, invX, chestBottom - 3, invX + ChestTier.INVENTORY_WIDTH, y + h);
            panel(graphics, x, y, x + w, chestBottom);

            // The rows from chestBottom - 3 through chestBottom, across the inventory panel's
            // inner width, cover the chest panel's bottom bevel and the inventory panel's top
            // bevel, so the two grey bodies join.
            graphics.fill(invX + 3, chestBottom - 3, invX + ChestTier.INVENTORY_WIDTH - 3, chestBottom + 1, BODY);
        }

        // Each slot gets an 18px inset plate behind its 16px item area.
        for (Slot slot : this.menu.slots) {
            // Slot positions are relative to the panel. Subtracting 1 places the 18px plate one
            // pixel outside the 16px item area on each side.
            int sx = x + slot.x - 1;
            int sy = y + slot.y - 1;
            // The fills are layered: a white 18x18 square, then a dark 17x17 square from the
            // top-left, then a 16x16 body offset by one. This leaves a dark top-left edge and a
            // white bottom-right edge, so the plate looks sunken.
            graphics.fill(sx, sy, sx + 18, sy + 18, LIGHT);
            graphics.fill(sx, sy, sx + 17, sy + 17, SLOT_DARK);
            graphics.fill(sx + 1, sy + 1, sx + 17, sy + 17, SLOT_BODY);
        }
    }

    /**
     * Four nested fills make a raised bevel: a black outline, a 2px white top and left edge, a 2px
     * dark bottom and right edge, and the grey body inset 3px from every side.
     */
    private static void panel(GuiGraphicsExtractor g, int x0, int y0, int x1, int y1) {
        g.fill(x0, y0, x1, y1, FRAME);
        g.fill(x0 + 1, y0 + 1, x1 - 1, y1 - 1, SHADOW);
        g.fill(x0 + 1, y0 + 1, x1 - 3, y1 - 3, LIGHT);
        g.fill(x0 + 3, y0 + 3, x1 - 3, y1 - 3, BODY);
    }
}
