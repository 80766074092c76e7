/* Stand-in for Minecraft's MultiBufferSource: hands out a buffer for each render type drawn. */
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType renderType);
}
