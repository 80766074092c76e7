/*
 * Resolves GeckoLib geometry, animation and texture locations for the trophy item. Geometry and
 * animation are each chosen from three candidate layouts: the item subfolder, then the entity
 * subfolder, then the flat path. A layout is picked by checking which location GeckoLib has
 * already baked, in that priority order. The flat path is the default when neither of the others
 * is present, even if the flat file is absent too. The texture is one fixed location that does not
 * vary with the animatable.
 */
package net.mcreator.twilightendgame.item.model;

import net.mcreator.twilightendgame.item.RulerTrophyItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.model.GeoModel;

public class RulerTrophyItemModel extends GeoModel<RulerTrophyItem> {
    // Item-style layout (assets/twilight_endgame/geo/item/... and animations/item/...)
    private static final ResourceLocation MODEL_ITEM =
            ResourceLocation.fromNamespaceAndPath("twilight_endgame", "geo/item/rulertrophy.geo.json");
    private static final ResourceLocation ANIM_ITEM =
            ResourceLocation.fromNamespaceAndPath("twilight_endgame", "animations/item/rulertrophy.animation.json");
    // Common custom-entity layout (assets/twilight_endgame/geo/entity/... and animations/entity/...)
    private static final ResourceLocation MODEL_ENTITY =
            ResourceLocation.fromNamespaceAndPath("twilight_endgame", "geo/entity/rulertrophy.geo.json");
    private static final ResourceLocation ANIM_ENTITY =
            ResourceLocation.fromNamespaceAndPath("twilight_endgame", "animations/entity/rulertrophy.animation.json");
    // Flat layout fallback (assets/twilight_endgame/geo/... and animations/...)
    private static final ResourceLocation MODEL_FLAT =
            ResourceLocation.fromNamespaceAndPath("twilight_endgame", "geo/rulertrophy.geo.json");
    private static final ResourceLocation ANIM_FLAT =
            ResourceLocation.fromNamespaceAndPath("twilight_endgame", "animations/rulertrophy.animation.json");
    // Explicit texture path
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("twilight_endgame", "textures/item/ruler.png");

    @Override
    public ResourceLocation getModelResource(RulerTrophyItem animatable) {
        // Prefer item path, then entity path, then flat layout
        if (GeckoLibCache.getBakedModels().containsKey(MODEL_ITEM)) {
            return MODEL_ITEM;
        }
		if (GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY)) {
            return MODEL_ENTITY;
        }
        return MODEL_FLAT;
    }

    @Override
    public ResourceLocation getAnimationResource(RulerTrophyItem animatable) {
        // Prefer item animation path, then entity path, then flat layout
        if (GeckoLibCache.getBakedAnimations().containsKey(ANIM_ITEM)) {
            return ANIM_ITEM;
        }
		if (GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY)) {
            return ANIM_ENTITY;
        }
        return ANIM_FLAT;
    }

    @Override
    public ResourceLocation getTextureResource(RulerTrophyItem animatable) {
        // Every trophy in every display context gets this texture. The renderer's getRenderType
        // reaches it through getTextureLocation.
        return TEXTURE;
    }

}
