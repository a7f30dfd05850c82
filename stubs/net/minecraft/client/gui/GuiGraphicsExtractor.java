// Stands in for Minecraft's GUI drawing.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;

public class GuiGraphicsExtractor {
	private final BufferedImage image;
	public GuiGraphicsExtractor(BufferedImage image) { this.image = image; }
	public int guiWidth() { return image.getWidth(); }
	public int guiHeight() { return image.getHeight(); }
	/**
	 * Reversed corners draw nothing here; Minecraft swaps them.
	 */
	public void fill(int x0, int y0, int x1, int y1, int argb) {
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(new Color(argb, true));
		graphics.fillRect(x0, y0, x1 - x0, y1 - y0);
		graphics.dispose();
	}
}
