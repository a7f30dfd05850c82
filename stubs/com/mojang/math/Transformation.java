// Stands in for Minecraft's transformation: one matrix.
package com.mojang.math;

import org.joml.Matrix4f;

public record Transformation(Matrix4f matrix) {}
