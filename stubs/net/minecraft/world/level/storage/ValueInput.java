// Stands in for Minecraft's saved-data reader, over a JSON object.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;

public record ValueInput(JsonObject json) {}
