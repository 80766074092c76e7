/*
 * Listens on the client for the entity renderer registration event and registers a GeckoLib
 * renderer for the Ruler of the Land that draws it through RulerOfTheLandModel.
 */
package net.mcreator.twilightendgame.init;

import net.mcreator.twilightendgame.entity.model.RulerOfTheLandModel;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class TwilightEndgameModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(TwilightEndgameModEntities.RULER_OF_THE_LAND.get(), context -> new GeoEntityRenderer<>(context, new RulerOfTheLandModel()));
	}
}
