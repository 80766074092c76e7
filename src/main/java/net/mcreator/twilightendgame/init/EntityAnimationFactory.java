/*
 * On each client entity tick, moves a one-shot animation name from the RulerOfTheLandEntity synced
 * ANIMATION data into its animationprocedure field. It then resets the synced value to
 * "undefined", so each request is consumed once. Synced controller animations are reapplied on
 * every tick, whether or not a request arrived.
 */
package net.mcreator.twilightendgame.init;

import net.mcreator.twilightendgame.entity.RulerOfTheLandEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(value = Dist.CLIENT)
public class EntityAnimationFactory {

	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof RulerOfTheLandEntity syncable) {
				String animation = syncable.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					syncable.getEntityData().set(RulerOfTheLandEntity.ANIMATION, "undefined");
					syncable.animationprocedure = animation;
				}
				syncable.applySyncedControllerAnimations();
			}
		}
	}
}
