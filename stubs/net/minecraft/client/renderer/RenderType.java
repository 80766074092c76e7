/* Stand-in for Minecraft's RenderType: a render pass named by its kind and texture. */
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

public record RenderType(String name, ResourceLocation texture) {
	public static RenderType entityTranslucent(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }
	public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
}
