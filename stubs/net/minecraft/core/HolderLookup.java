// Stands in for Minecraft's registry lookup; data-driven entries come from the class path.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
	class Provider {
		public <T> ResourceKey<T> getOrThrow(ResourceKey<T> key) {
			String file = "data/" + key.location().namespace() + "/" + key.registry().path() + "/" + key.location().path() + ".json";
			if (Provider.class.getClassLoader().getResource(file) == null) { throw new IllegalStateException("Missing " + file); }
			return key;
		}
	}
}
