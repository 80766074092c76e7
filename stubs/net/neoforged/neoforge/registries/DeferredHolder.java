/* Stand-in for NeoForge's DeferredHolder: its registered value, unbound before registration. */
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	protected final ResourceKey<R> key;
	protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		Registry<?> registry = BuiltInRegistries.REGISTRY.get(key.registry());
		Object value = registry == null ? null : registry.get(key.location());
		if (value == null)
			throw new NullPointerException("Trying to access unbound value: " + key);
		return (T) value;
	}

	public ResourceLocation getId() { return key.location(); }
}
