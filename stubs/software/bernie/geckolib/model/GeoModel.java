/* Stand-in for GeckoLib's GeoModel: an animatable's geometry, animation and texture paths. */
package software.bernie.geckolib.model;

import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.cache.*;
import software.bernie.geckolib.cache.object.*;

public abstract class GeoModel<T extends GeoAnimatable> {
	public abstract ResourceLocation getModelResource(T animatable);
	public abstract ResourceLocation getTextureResource(T animatable);
	public abstract ResourceLocation getAnimationResource(T animatable);
	public RenderType getRenderType(T animatable, ResourceLocation texture) { return RenderType.entityCutoutNoCull(texture); }

	public BakedGeoModel getBakedModel(ResourceLocation location) {
		BakedGeoModel model = GeckoLibCache.getBakedModels().get(location);
		if (model == null)
			throw new IllegalArgumentException("Unable to find model: " + location);
		return model;
	}

	public void handleAnimations(T animatable, long instanceId) {
		ResourceLocation animations = getAnimationResource(animatable);
		if (!GeckoLibCache.getBakedAnimations().containsKey(animations))
			throw new IllegalArgumentException("Unable to find animation file: " + animations);
		// Here the controllers only run their handlers. No keyframes are sampled and no bones are
		// posed, unlike GeckoLib.
		animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).getAnimationControllers().values().forEach(AnimationController::process);
	}
}
