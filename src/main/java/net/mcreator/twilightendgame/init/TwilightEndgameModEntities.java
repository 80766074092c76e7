/*
 * Declares the mod's entity type registry with the Ruler of the Land, a monster, and hands the
 * host its attributes when the attribute creation event fires on the mod bus.
 */
package net.mcreator.twilightendgame.init;

import net.mcreator.twilightendgame.entity.RulerOfTheLandEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The host's scan registers this class on the mod bus, so registerAttributes receives
 * EntityAttributeCreationEvent there.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class TwilightEndgameModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "twilight_endgame");
	/**
	 * The holder resolves to twilight_endgame:ruler_of_the_land, the id the tests look up in
	 * BuiltInRegistries.ENTITY_TYPE. It is 1.2 wide and 3.5 tall.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<RulerOfTheLandEntity>> RULER_OF_THE_LAND = register("ruler_of_the_land",
			EntityType.Builder.<RulerOfTheLandEntity>of(RulerOfTheLandEntity::new, MobCategory.MONSTER).sized(1.2f, 3.5f));

	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The builder is only built inside the supplier, when the registry fires. It uses the
		// registry name as its id.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// get() needs the entity type to be registered already. The host posts this event after
		// every RegisterEvent.
		event.put(RULER_OF_THE_LAND.get(), RulerOfTheLandEntity.createAttributes().build());
	}
}
