/* Stand-in for Minecraft's ItemRenderer: item models, and the models it drew. */
package net.minecraft.client.renderer.entity;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemRenderer {
	public final List<BakedModel> drawnModels = new ArrayList<>();
	private final ModelManager modelManager;
	public ItemRenderer(ModelManager modelManager) { this.modelManager = modelManager; }

	/**
	 * Ignores level, entity and seed; Minecraft's also applies overrides.
	 */
	public BakedModel getModel(ItemStack stack, Level level, LivingEntity entity, int seed) {
		return modelManager.getModel(ModelResourceLocation.inventory(BuiltInRegistries.ITEM.getKey(stack.getItem())));
	}

	/**
	 * Records the model; draws nothing.
	 */
	public void renderModelLists(BakedModel model, ItemStack stack, int combinedLight, int combinedOverlay, PoseStack poseStack, VertexConsumer buffer) {
		drawnModels.add(model);
	}
}
