/* Stand-in for GeckoLib's GeoEntityRenderer: draws an animatable entity through its GeoModel. */
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.model.*;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
	protected final GeoModel<T> model;

	public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
		super(context);
		this.model = model;
	}

	@Override
	public GeoModel<T> getGeoModel() { return model; }
	@Override
	public long getInstanceId(T animatable) { return animatable.getId(); }
	@Override
	public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		// The entity yaw is dropped here, while GeckoLib passes it on to defaultRender.
		defaultRender(poseStack, entity, bufferSource, partialTick, packedLight);
	}
}
