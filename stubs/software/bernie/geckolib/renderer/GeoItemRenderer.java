/* Stand-in for GeckoLib's GeoItemRenderer: draws an animatable item, one instance per stack. */
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.model.*;

public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer implements GeoRenderer<T> {
	protected final GeoModel<T> model;
	protected ItemStack currentItemStack;
	protected ItemDisplayContext renderPerspective;
	public GeoItemRenderer(GeoModel<T> model) { this.model = model; }
	@Override
	public GeoModel<T> getGeoModel() { return model; }
	@Override
	public long getInstanceId(T animatable) { return GeoItem.getId(currentItemStack); }
	@Override
	@SuppressWarnings("unchecked")
	public void renderByItem(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		this.currentItemStack = stack;
		this.renderPerspective = transformType;
		// GUI items use this path too, at partial tick 0; GeckoLib renders them separately with
		// the real partial tick.
		defaultRender(poseStack, (T) stack.getItem(), bufferSource, 0, packedLight);
	}
}
