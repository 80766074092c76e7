/* Stand-in for Minecraft's BlockEntityWithoutLevelRenderer: draws items by code. */
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.item.*;

public class BlockEntityWithoutLevelRenderer {
	public void renderByItem(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
	}
}
