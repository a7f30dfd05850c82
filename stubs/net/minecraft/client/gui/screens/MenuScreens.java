// Stands in for Minecraft's menu screen registry, and the host's way to open a menu type's screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public final class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
	public static <M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> void register(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
		// Overwrites silently; Minecraft throws on a duplicate registration.
		SCREENS.put(type, constructor);
	}
	public static <M extends AbstractContainerMenu> AbstractContainerScreen<M> create(MenuType<M> type, int containerId, Inventory inventory, Component title) {
		ScreenConstructor<M, ?> constructor = (ScreenConstructor<M, ?>) SCREENS.get(type);
		// Unregistered types throw NullPointerException here; Minecraft only logs a warning.
		return constructor.create(type.create(containerId, inventory), inventory, title);
	}
	public interface ScreenConstructor<M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> { U create(M menu, Inventory inventory, Component title); }
}
