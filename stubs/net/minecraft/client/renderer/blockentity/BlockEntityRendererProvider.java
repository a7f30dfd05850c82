// Stands in for Minecraft's block entity renderer provider and its context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity, S extends BlockEntityRenderState> {
	BlockEntityRenderer<T, S> create(Context context);
	class Context {
		public ModelPart bakeLayer(Identifier layer) { return new ModelPart(layer); }
	}
}
