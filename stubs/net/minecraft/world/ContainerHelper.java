// Stands in for Minecraft's container saving.
package net.minecraft.world;

import com.google.gson.*;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.*;

public final class ContainerHelper {
	public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
		JsonArray list = new JsonArray();
		for (int i = 0; i < items.size(); i++) {
			ItemStack stack = items.get(i);
			if (!stack.isEmpty()) {
				// Saves id and count only, dropping components Minecraft keeps.
				JsonObject entry = new JsonObject();
				entry.addProperty("Slot", i);
				entry.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
				entry.addProperty("count", stack.getCount());
				list.add(entry);
			}
		}
		output.json().add("Items", list);
	}
	public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
		JsonArray list = input.json().getAsJsonArray("Items");
		for (JsonElement element : list) {
			JsonObject entry = element.getAsJsonObject();
			int slot = entry.get("Slot").getAsInt();
			// Out-of-range slots throw here; Minecraft skips them.
			items.set(slot, new ItemStack(BuiltInRegistries.ITEM.get(Identifier.parse(entry.get("id").getAsString())), entry.get("count").getAsInt()));
		}
	}
}
