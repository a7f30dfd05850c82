// Stands in for Minecraft's item stack: an item and a count.
package net.minecraft.world.item;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}
	public Item getItem() { return item; }
	public int getCount() { return count; }
	public boolean isEmpty() { return item == null || count <= 0; }
	/** Every item the mod has stacks to the game's default of 64. */
	public int getMaxStackSize() { return 64; }
	public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }
	public ItemStack split(int amount) {
		int taken = Math.min(amount, count);
		ItemStack part = new ItemStack(item, taken);
		shrink(taken);
		return part;
	}
	public void grow(int amount) { count += amount; }
	public void shrink(int amount) { count -= amount; }
}
