/*
 * Supplies GeckoLib with the geometry, animation and texture locations for the
 * RulerOfTheLandEntity renderer. For geometry and for animation, the entity-subfolder path is used
 * when GeckoLib has already baked that file; otherwise the flat path is used. The texture location
 * is built from the entity's own texture name on every call.
 */
package net.mcreator.twilightendgame.entity.model;

import net.mcreator.twilightendgame.entity.RulerOfTheLandEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.model.GeoModel;

public class RulerOfTheLandModel extends GeoModel<RulerOfTheLandEntity> {

	// Common custom-entity layout
	private static final ResourceLocation MODEL_ENTITY      = ResourceLocation.parse("twilight_endgame:geo/entity/rulerboss.geo.json");
	private static final ResourceLocation ANIM_ENTITY       = ResourceLocation.parse("twilight_endgame:animations/entity/rulerboss.animation.json");

	// Flat layout fallback
	private static final ResourceLocation MODEL_FLAT        = ResourceLocation.parse("twilight_endgame:geo/rulerboss.geo.json");
	private static final ResourceLocation ANIM_FLAT         = ResourceLocation.parse("twilight_endgame:animations/rulerboss.animation.json");

	@Override
	public ResourceLocation getModelResource(RulerOfTheLandEntity entity) {
		// This checks the baked cache, not the resource pack, so MODEL_FLAT is returned whenever
		// the entity path is absent, whether or not the flat file exists.
		if (GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY)) return MODEL_ENTITY;
		return MODEL_FLAT;
	}

	@Override
	public ResourceLocation getTextureResource(RulerOfTheLandEntity entity) {
		// For example, a getTexture() of "red" yields twilight_endgame:textures/entities/red.png.
		// parse throws if the name holds characters that a resource path does not allow.
		return ResourceLocation.parse("twilight_endgame:textures/entities/" + entity.getTexture() + ".png");
	}

	@Override
	public ResourceLocation getAnimationResource(RulerOfTheLandEntity entity) {
		if (GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY)) return ANIM_ENTITY;
		return ANIM_FLAT;
	}

}
