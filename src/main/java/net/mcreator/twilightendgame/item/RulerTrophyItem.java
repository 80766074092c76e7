/*
 * The trophy dropped by the Ruler of the Land, drawn by GeckoLib through RulerTrophyItemRenderer.
 * The renderer sets renderingInGui for the context it draws; the controller keeps the idle
 * animation still in the GUI, where the flat icon stands in front, and plays it elsewhere.
 */
package net.mcreator.twilightendgame.item;

import java.util.function.Consumer;

import net.mcreator.twilightendgame.item.renderer.RulerTrophyItemRenderer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class RulerTrophyItem extends Item implements GeoItem {
	private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
	private final AnimatableInstanceCache cache = new AnimatableInstanceCache(this);
	public boolean renderingInGui = false;

	public RulerTrophyItem() {
		super(new Item.Properties());
	}

	@Override
	public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
		consumer.accept(new GeoRenderProvider() {
			private RulerTrophyItemRenderer renderer;

			@Override
			public BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
				if (this.renderer == null)
					this.renderer = new RulerTrophyItemRenderer();
				return this.renderer;
			}
		});
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<>(this, "controller", 0, event -> renderingInGui ? PlayState.STOP : event.setAndContinue(IDLE)));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
