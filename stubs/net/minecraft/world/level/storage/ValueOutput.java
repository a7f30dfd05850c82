// Stands in for Minecraft's saved-data writer, over a JSON object.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;

public record ValueOutput(JsonObject json) {}
