/* Stand-in for Minecraft's BuiltInRegistries: the registries, themselves listed in REGISTRY. */
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class BuiltInRegistries {
	public static final Registry<Registry<?>> REGISTRY = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
	public static final Registry<SoundEvent> SOUND_EVENT = create(Registries.SOUND_EVENT);
	public static final Registry<EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE);
	/**
	 * A plain registry here; Minecraft's item registry defaults to air.
	 */
	public static final Registry<Item> ITEM = create(Registries.ITEM);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create(Registries.CREATIVE_MODE_TAB);
	private static <T> Registry<T> create(ResourceKey<? extends Registry<T>> key) { return Registry.register(REGISTRY, key.location(), new Registry<>(key)); }
}
