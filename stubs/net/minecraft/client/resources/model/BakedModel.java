/* Stand-in for Minecraft's BakedModel: a loaded model with its display transforms. */
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.block.model.*;

public class BakedModel {
	private final ItemTransforms transforms;
	public BakedModel(ItemTransforms transforms) { this.transforms = transforms; }
	public ItemTransforms getTransforms() { return transforms; }
}
