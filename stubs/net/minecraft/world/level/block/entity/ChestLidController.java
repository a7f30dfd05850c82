// Stands in for Minecraft's chest lid.
package net.minecraft.world.level.block.entity;

public class ChestLidController {
	private boolean shouldBeOpen;
	private float openness;
	private float oOpenness;
	public void shouldBeOpen(boolean shouldBeOpen) { this.shouldBeOpen = shouldBeOpen; }
	public void tickLid() {
		oOpenness = openness;
		openness = Math.max(0.0F, Math.min(1.0F, openness + (shouldBeOpen ? 0.1F : -0.1F)));
	}
	public float getOpenness(float partialTick) { return oOpenness + (openness - oOpenness) * partialTick; }
}
