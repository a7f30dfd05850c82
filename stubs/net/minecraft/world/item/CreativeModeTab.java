// Stands in for Minecraft's creative tab: a title, an icon and the items its generator gives.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public final class CreativeModeTab {
	private final Builder builder;
	private CreativeModeTab(Builder builder) { this.builder = builder; }
	public static Builder builder(Row row, int column) { return new Builder(); }
	public Component getDisplayName() { return builder.displayName; }
	public ItemStack getIconItem() { return builder.iconGenerator.get(); }
	public List<Item> getDisplayItems() {
		List<Item> items = new ArrayList<>();
		builder.displayItemsGenerator.accept(new ItemDisplayParameters(), items::add);
		return items;
	}
	public enum Row { TOP }
	public static final class ItemDisplayParameters {}
	@FunctionalInterface
	public interface Output { void accept(Item item); }
	@FunctionalInterface
	public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }
	public static final class Builder {
		private Component displayName;
		private Supplier<ItemStack> iconGenerator;
		private DisplayItemsGenerator displayItemsGenerator;
		public Builder title(Component title) { displayName = title; return this; }
		public Builder icon(Supplier<ItemStack> icon) { iconGenerator = icon; return this; }
		public Builder displayItems(DisplayItemsGenerator generator) { displayItemsGenerator = generator; return this; }
		public CreativeModeTab build() { return new CreativeModeTab(this); }
	}
}
