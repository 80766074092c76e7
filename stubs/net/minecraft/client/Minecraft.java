/* Stand-in for Minecraft's client: its model manager and item renderer. */
package net.minecraft.client;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.model.*;

public class Minecraft {
	/**
	 * Built statically here, unlike Minecraft's, made at launch.
	 */
	private static final Minecraft INSTANCE = new Minecraft();
	private final ModelManager modelManager = new ModelManager();
	private final ItemRenderer itemRenderer = new ItemRenderer(modelManager);
	public static Minecraft getInstance() { return INSTANCE; }
	public ModelManager getModelManager() { return modelManager; }
	public ItemRenderer getItemRenderer() { return itemRenderer; }
}
