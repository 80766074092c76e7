/* Stand-in for Minecraft's ResourceLocation: a namespace:path id with the game's character rules. */
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
	/**
	 * Empty parts throw here; Minecraft accepts them, parsing ":x" as minecraft:x.
	 */
	public ResourceLocation {
		if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+"))
			throw new IllegalArgumentException("Non [a-z0-9_.-] character in location: " + namespace + ":" + path);
	}

	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
	public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }

	public static ResourceLocation parse(String location) {
		int colon = location.indexOf(':');
		return colon < 0 ? withDefaultNamespace(location) : new ResourceLocation(location.substring(0, colon), location.substring(colon + 1));
	}

	@Override
	public String toString() { return namespace + ":" + path; }
}
