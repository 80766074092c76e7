/* Stand-in for Minecraft's Registry: ids mapped to values in registration order. */
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
		if (registry.byId.putIfAbsent(id, value) != null)
			throw new IllegalStateException("Duplicate registration of " + id + " in " + registry.key.location());
		return value;
	}

	/**
	 * Null for unknown ids, unlike Minecraft's defaulted registries such as items.
	 */
	public T get(ResourceLocation id) { return byId.get(id); }
	public ResourceLocation getKey(T value) { return byId.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null); }
	public Set<ResourceLocation> keySet() { return byId.keySet(); }
}
