/* Stand-in for Blaze3D's VertexConsumer: a buffer; nothing is rasterised here. */
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
