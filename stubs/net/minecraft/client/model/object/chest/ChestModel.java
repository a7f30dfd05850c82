// Stands in for Minecraft's chest model, posed by the lid's openness.
package net.minecraft.client.model.object.chest;

import net.minecraft.client.model.geom.ModelPart;

public record ChestModel(ModelPart root) {}
