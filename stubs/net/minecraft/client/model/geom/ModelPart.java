// Stands in for Minecraft's baked model part: the layer it was baked from.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public record ModelPart(Identifier layer) {}
