// Stands in for Minecraft's render submission; the host implements it to take what renderers submit.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.object.chest.ChestModel;
import net.minecraft.resources.Identifier;

public interface SubmitNodeCollector {
	void submitModel(ChestModel model, float openness, PoseStack poseStack, Identifier texture, int lightCoords, int overlayCoords, int color);
}
