// Stands in for Minecraft's chest model: the layer it was baked from.
package net.minecraft.client.model.object.chest;

import net.minecraft.resources.Identifier;

public record ChestModel(Identifier layer) {}
