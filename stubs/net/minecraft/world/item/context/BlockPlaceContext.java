// Stands in for Minecraft's block placing context.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;

public class BlockPlaceContext {
	private final Direction horizontalDirection;
	/**
	 * Fixed here, not the player's facing.
	 */
	public BlockPlaceContext(Direction horizontalDirection) { this.horizontalDirection = horizontalDirection; }
	public Direction getHorizontalDirection() { return horizontalDirection; }
}
