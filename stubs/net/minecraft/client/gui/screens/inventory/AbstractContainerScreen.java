// Stands in for Minecraft's container screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
	protected final T menu;
	protected int imageWidth;
	protected int imageHeight;
	protected int leftPos;
	protected int topPos;
	protected int titleLabelX;
	protected int inventoryLabelX;
	protected int inventoryLabelY;
	/**
	 * Labels stay at 0 here; Minecraft starts label x at 8 and inventoryLabelY at imageHeight -
	 * 94.
	 */
	protected AbstractContainerScreen(T menu, Inventory inventory, Component title, int imageWidth, int imageHeight) {
		this.menu = menu;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
	}
	/** Sizes the screen to the window, centring the panel. */
	public void init(int width, int height) {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}
	public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) { graphics.fill(0, 0, graphics.guiWidth(), graphics.guiHeight(), 0xC0101010); }
}
