/* Stand-in for GeckoLib's GeoRenderer: bakes the geometry, runs the controllers, takes the render type's buffer. */
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.model.*;

public interface GeoRenderer<T extends GeoAnimatable> {
	GeoModel<T> getGeoModel();
	long getInstanceId(T animatable);
	default ResourceLocation getTextureLocation(T animatable) { return getGeoModel().getTextureResource(animatable); }

	default RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return getGeoModel().getRenderType(animatable, texture);
	}

	default void defaultRender(PoseStack poseStack, T animatable, MultiBufferSource bufferSource, float partialTick, int packedLight) {
		GeoModel<T> model = getGeoModel();
		BakedGeoModel bakedModel = model.getBakedModel(model.getModelResource(animatable));
		model.handleAnimations(animatable, getInstanceId(animatable));
		RenderType renderType = getRenderType(animatable, getTextureLocation(animatable), bufferSource, partialTick);
		poseStack.pushPose();
		actuallyRender(poseStack, animatable, bakedModel, renderType, bufferSource, null, false, partialTick, packedLight, OverlayTexture.NO_OVERLAY, -1);
		poseStack.popPose();
	}

	default void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource,
			VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
		// Only the buffer is fetched and nothing is drawn, unlike GeckoLib, which renders each
		// bone's cubes into it.
		if (buffer == null && renderType != null)
			bufferSource.getBuffer(renderType);
	}
}
