// Stands in for Minecraft's pose stack: a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.*;
import com.mojang.math.Transformation;
import org.joml.Matrix4f;

public class PoseStack {
	private final Deque<Matrix4f> poses = new ArrayDeque<>();
	public PoseStack() { poses.push(new Matrix4f()); }
	public void pushPose() { poses.push(new Matrix4f(poses.peek())); }
	public void popPose() { poses.pop(); }
	public void mulPose(Transformation transformation) { poses.peek().mul(transformation.matrix()); }
	/** The current matrix. */
	public Matrix4f pose() { return poses.peek(); }
}
