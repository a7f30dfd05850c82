// Stands in for Minecraft's model layers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public final class ModelLayers {
	public static final Identifier CHEST = Identifier.withDefaultNamespace("chest");
}
