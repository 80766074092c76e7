/* Stand-in for Minecraft's Sheets: render types that sample the block atlas. */
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

public class Sheets {
	public static RenderType translucentCullBlockSheet() {
		return new RenderType("entity_translucent_cull", ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png"));
	}
}
