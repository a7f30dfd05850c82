// Stands in for Minecraft's block entity renderer registry.
package net.minecraft.client.renderer.blockentity;

import java.util.*;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.entity.*;

public final class BlockEntityRenderers {
	private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new HashMap<>();
	public static <T extends BlockEntity, S extends BlockEntityRenderState> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T, S> provider) { PROVIDERS.put(type, provider); }
	/**
	 * Minecraft builds all renderers together; here an unregistered type throws
	 * NullPointerException.
	 */
	public static <T extends BlockEntity, S extends BlockEntityRenderState> BlockEntityRenderer<T, S> create(BlockEntityType<T> type, BlockEntityRendererProvider.Context context) { return ((BlockEntityRendererProvider<T, S>) PROVIDERS.get(type)).create(context); }
}
