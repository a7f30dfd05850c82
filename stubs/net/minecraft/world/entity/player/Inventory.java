// Stands in for Minecraft's player inventory: 36 slots, 0-8 the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
	public final Player player;
	Inventory(Player player) {
		super(36);
		this.player = player;
	}
}
