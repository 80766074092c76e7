/* Stand-in for Minecraft's DefaultAttributes: the attributes each living entity type was given. */
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.*;

public class DefaultAttributes {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new ConcurrentHashMap<>();
	public static AttributeSupplier getSupplier(EntityType<?> type) { return SUPPLIERS.getOrDefault(type, AttributeSupplier.builder().build()); }
	public static void put(EntityType<?> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
}
