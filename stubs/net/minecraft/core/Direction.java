// Stands in for Minecraft's horizontal directions.
package net.minecraft.core;

public enum Direction {
	SOUTH, WEST, NORTH, EAST;
	public float toYRot() { return ordinal() * 90; }
	public Direction getOpposite() { return values()[(ordinal() + 2) % 4]; }
}
