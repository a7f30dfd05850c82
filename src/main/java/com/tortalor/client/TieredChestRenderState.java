package com.tortalor.client;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;

/**
 * Per-frame render state for a tiered chest, extracted from the block entity. The extracted
 * fields are handed to {@link TieredChestRenderer#submit}, which draws only from this snapshot.
 */
public final class TieredChestRenderState extends BlockEntityRenderState {

    /** Horizontal direction the chest faces. */
    public Direction facing = Direction.NORTH;

    /** Lid progress, {@code 0.0} closed to {@code 1.0} open. */
    public float openness;

    /** Skin texture under {@code textures/block/}, resolved from the block's tier. */
    public Identifier texture;
}
