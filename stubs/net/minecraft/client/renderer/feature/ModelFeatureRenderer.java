// Stands in for Minecraft's model feature renderer.
package net.minecraft.client.renderer.feature;

public final class ModelFeatureRenderer {
	public static final class CrumblingOverlay {}
}
