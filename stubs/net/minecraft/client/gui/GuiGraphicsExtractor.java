// Stands in for Minecraft's GUI drawing: fills rectangles into an image.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;

public class GuiGraphicsExtractor {
	private final BufferedImage image;
	public GuiGraphicsExtractor(BufferedImage image) { this.image = image; }
	public int guiWidth() { return image.getWidth(); }
	public int guiHeight() { return image.getHeight(); }
	public void fill(int x0, int y0, int x1, int y1, int argb) {
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(new Color(argb, true));
		graphics.fillRect(Math.min(x0, x1), Math.min(y0, y1), Math.abs(x1 - x0), Math.abs(y1 - y0));
		graphics.dispose();
	}
}
