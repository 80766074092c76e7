/*
 * Renders the trophy item through GeckoLib with a translucent entity render type; in the GUI it
 * also draws the separately registered flat icon model. renderByItem first records the display
 * context and sets the item's renderingInGui flag for that context. It then draws the icon when in
 * the GUI and delegates to GeckoLib. The recorded context also feeds getInstanceId, so each stack
 * gets its own animation instance per display context. actuallyRender stores the buffer source,
 * render type and animatable of the current pass in fields before delegating.
 */
package net.mcreator.twilightendgame.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.mcreator.twilightendgame.custom.TrophyIconModelRegistry;
import net.mcreator.twilightendgame.item.RulerTrophyItem;
import net.mcreator.twilightendgame.item.model.RulerTrophyItemModel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.model.ItemTransform;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Quaternionf;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class RulerTrophyItemRenderer extends GeoItemRenderer<RulerTrophyItem> {

    public RulerTrophyItemRenderer() {
        super(new RulerTrophyItemModel());
    }

    @Override
    public RenderType getRenderType(RulerTrophyItem animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        // Ignores the texture and buffer passed in and resolves the texture again through the
        // model, giving a translucent, entity-style pass.
        return RenderType.entityTranslucent(getTextureLocation(animatable));
    }

    protected boolean renderArms = false;
    protected MultiBufferSource currentBuffer;
    protected RenderType renderType;
    /**
     * Set at the start of every renderByItem call and read by getInstanceId. It holds the context
     * of the most recent call on this renderer instance.
     */
    public ItemDisplayContext transformType;
    protected RulerTrophyItem animatable;

    private final Set<String> hiddenBones = new HashSet<>();
    private final Set<String> suppressedBones = new HashSet<>();

    @Override
    public long getInstanceId(RulerTrophyItem animatable) {
        // Make the render instance unique per item stack AND per display context:
        // multiply the stack id by a prime and add the context ordinal.
        long base = GeoItem.getId(currentItemStack);
        // A null context, before any renderByItem call, maps to 0. For example, stack id 7 with
        // context ordinal 5 gives 7*31+5 = 222. Because the context ordinals stay below 31,
        // distinct stack and context pairs give distinct ids as long as the product does not
        // overflow.
        int ctx = transformType == null ? 0 : transformType.ordinal();
        return base * 31L + ctx;
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext transformType, PoseStack matrixStack, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        this.transformType = transformType;
        // Pass GUI context flag to the item instance for per-context animations
        if (stack.getItem() instanceof RulerTrophyItem animatable) {
            // This is written on the Item, which all trophy stacks share, so it reflects whichever
            // context was rendered last.
            animatable.renderingInGui = (transformType == ItemDisplayContext.GUI);
        }
        // Draw the flat icon model in the GUI
        if (transformType == ItemDisplayContext.GUI) {
            // Only the GUI context gets the flat icon; every other context draws the GeckoLib
            // model alone.
            renderIcon2D(stack, matrixStack, bufferIn, combinedLightIn);
        }
        // Base Class Render
        super.renderByItem(stack, transformType, matrixStack, bufferIn, combinedLightIn, combinedOverlayIn);
    }

    /**
     * A depth shift applied after the icon's transform, separating the icon from the main model
     * along z.
     */
    private static final float ICON_Z_OFFSET = -0.1F;
    private static final float SCALE_RECIPROCAL = 1f/16f;

    private void renderIcon2D(ItemStack stack, PoseStack matrixStack, MultiBufferSource bufferIn, int light) {
        // Looks up the model registered by TrophyIconModelRegistry. If that model failed to load,
        // the manager hands back its missing model.
        BakedModel iconModel = Minecraft.getInstance()
                .getModelManager()
				.getModel(TrophyIconModelRegistry.RULER_TROPHY_ICON);

        // Resolves the stack's normal item model, with no level, entity or seed, only to read its
        // GUI transform.
        BakedModel mainModel = Minecraft.getInstance().getItemRenderer().getModel(stack, null, null, 0);

        matrixStack.pushPose();
        // Centres on the unit cube so that the inverse transform and the icon transform both scale
        // and rotate about the middle.
        matrixStack.translate(0.5f, 0.5f, 0.5f);

        // Undo the main model's GUI transform before applying the icon's own GUI transform
        ItemTransform t = mainModel.getTransforms().gui;
        // Models without a gui entry share NO_TRANSFORM, so nothing needs undoing. Otherwise
        // ItemTransform.apply's translate, rotate and scale are reversed in the opposite order.
        // For example, a GUI scale of 0.625 is cancelled by scaling by 1.6.
        if (t != ItemTransform.NO_TRANSFORM) {
            matrixStack.scale(1f / t.scale.x(), 1f / t.scale.y(), 1f / t.scale.z());

            // Builds the same degree-based Euler rotation that apply uses, then inverts it.
            matrixStack.mulPose(new Quaternionf()
                .rotationXYZ(t.rotation.x() * Mth.DEG_TO_RAD, t.rotation.y() * Mth.DEG_TO_RAD, t.rotation.z() * Mth.DEG_TO_RAD)
                .invert());

            matrixStack.translate(-t.translation.x(), -t.translation.y(), -t.translation.z());
        }

        // The false argument applies the icon's GUI transform unmirrored, as for a right hand.
        iconModel.getTransforms().gui.apply(false, matrixStack);
        // Returns to the corner origin, pairing with the earlier centring translate.
        matrixStack.translate(-0.5f, -0.5f, -0.5f);
        // Offset the icon along z relative to the main model
        matrixStack.translate(0, 0, ICON_Z_OFFSET);

        // This sheet samples the block atlas, where item model textures are stitched.
        VertexConsumer vc = bufferIn.getBuffer(Sheets.translucentCullBlockSheet());
        Minecraft.getInstance().getItemRenderer().renderModelLists(iconModel, stack, light, OverlayTexture.NO_OVERLAY, matrixStack, vc);

        // Restores the pose so that the GeckoLib pass starts from the untouched matrix.
        matrixStack.popPose();
    }

    // GeoRenderer
    @Override
    public void actuallyRender(PoseStack poseStack, RulerTrophyItem animatable, BakedGeoModel model, @Nullable RenderType type, MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        // These are overwritten on every call, re-renders included, so they always describe the
        // latest pass.
        this.currentBuffer = bufferSource;
        this.renderType = type;
        this.animatable = animatable;

        super.actuallyRender(poseStack, animatable, model, type, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
		if (renderArms) {
			renderArms = false;
		}
    }

    @Override
    public ResourceLocation getTextureLocation(RulerTrophyItem instance) {
        return super.getTextureLocation(instance);
    }

}
