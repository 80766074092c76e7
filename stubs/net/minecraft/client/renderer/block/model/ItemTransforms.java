/* Stand-in for Minecraft's ItemTransforms: a model's GUI transform. */
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
	public final ItemTransform gui;
	public ItemTransforms(ItemTransform gui) { this.gui = gui; }
}
