/*
 * Draws tiered chest block entities with the baked vanilla chest model, in two phases.
 * extractRenderState copies the facing, the interpolated lid openness and a texture path built
 * from the tier into a TieredChestRenderState. submit then rotates the pose about the block centre
 * and queues the model with that texture and the state's light. The pose is pushed and popped
 * around the submission so the rotation does not carry over to later draws.
 */
package com.tortalor.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mojang.math.Transformation;
import com.tortalor.TieredChestBlock;
import com.tortalor.TieredChestBlockEntity;
import com.tortalor.TortaLor;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.object.chest.ChestModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.jspecify.annotations.Nullable;

/**
 * Vanilla-style chest renderer. Geometry is the baked {@code minecraft:chest} model; the skin
 * is this tier's own texture, so one renderer draws every tier.
 */
public final class TieredChestRenderer implements BlockEntityRenderer<TieredChestBlockEntity, TieredChestRenderState> {

    private final ChestModel model;

    public TieredChestRenderer(BlockEntityRendererProvider.Context context) {
        this.model = new ChestModel(context.bakeLayer(ModelLayers.CHEST));
    }

    @Override
    public TieredChestRenderState createRenderState() {
        return new TieredChestRenderState();
    }

    @Override
    public void extractRenderState(
            TieredChestBlockEntity chest,
            TieredChestRenderState state,
            float partialTick,
            Vec3 cameraPosition,
            ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress
    ) {
        // The base fields, including the lightCoords that submit passes on, come from this call
        // and not from the lines below.
        BlockEntityRenderer.super.extractRenderState(chest, state, partialTick, cameraPosition, breakProgress);

        state.facing = chest.getBlockState().getValue(TieredChestBlock.FACING);
        // partialTick interpolates the lid between game ticks, so it moves smoothly when frames
        // are drawn more often than ticks.
        state.openness = chest.getOpenNess(partialTick);
        // The path is rebuilt every frame from the tier's texture name and passed to TortaLor.id,
        // so a tier whose name is n is drawn with textures/block/n.png.
        state.texture = TortaLor.id("textures/block/" + chest.tier().textureName() + ".png");
    }

    @Override
    public void submit(
            TieredChestRenderState state,
            PoseStack poseStack,
            SubmitNodeCollector collector,
            CameraRenderState camera
    ) {
        // A state that has never been extracted has no texture, so nothing is drawn.
        if (state.texture == null) {
            return;
        }

        poseStack.pushPose();
        poseStack.mulPose(modelTransformation(state.facing));

        // Cubic ease-out of the lid progress.
        float open = 1.0F - state.openness;
        // Openness 0.5 gives 1 - 0.5^3 = 0.875, so the lid moves fast at first and slows near
        // fully open. The ends stay fixed: 0 stays 0 and 1 stays 1.
        open = 1.0F - open * open * open;

        collector.submitModel(
                this.model,
                open,
                poseStack,
                state.texture,
                state.lightCoords,
                OverlayTexture.NO_OVERLAY,
                0
        );
        poseStack.popPose();
    }

    /** Rotates the model about its centre to face {@code facing}, as vanilla chests do. */
    private static Transformation modelTransformation(Direction facing) {
        // Rotating about (0.5, 0, 0.5) turns the one-block model in place instead of swinging it
        // around the block's corner. The yaw is negated to match the model's rotation direction.
        return new Transformation(new Matrix4f().rotationAround(
                Axis.YP.rotationDegrees(-facing.toYRot()),
                0.5F,
                0.0F,
                0.5F
        ));
    }
}
