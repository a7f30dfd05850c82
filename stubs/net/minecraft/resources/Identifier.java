// Stands in for Minecraft's namespaced id.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
	public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
	public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
	/**
	 * Colon-free ids throw here; Minecraft assumes minecraft namespace.
	 */
	public static Identifier parse(String id) {
		String[] parts = id.split(":", 2);
		return new Identifier(parts[0], parts[1]);
	}
	public String toString() { return namespace + ":" + path; }
}
