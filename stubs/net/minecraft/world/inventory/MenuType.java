// Stands in for Minecraft's menu type.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;

public final class MenuType<T extends AbstractContainerMenu> {
	private final MenuSupplier<T> factory;
	/**
	 * Ignores requiredFeatures, which Minecraft keeps for feature checks.
	 */
	public MenuType(MenuSupplier<T> factory, FeatureFlagSet requiredFeatures) { this.factory = factory; }
	public T create(int containerId, Inventory inventory) { return factory.create(containerId, inventory); }
	public interface MenuSupplier<T extends AbstractContainerMenu> { T create(int containerId, Inventory inventory); }
}
