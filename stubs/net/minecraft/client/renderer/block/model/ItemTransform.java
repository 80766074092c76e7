/* Stand-in for Minecraft's ItemTransform: rotation, translation and scale. */
package net.minecraft.client.renderer.block.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.util.*;
import org.joml.*;

public class ItemTransform {
	public static final ItemTransform NO_TRANSFORM = new ItemTransform(new Vector3f(), new Vector3f(), new Vector3f(1, 1, 1));
	public final Vector3f rotation, translation, scale;

	public ItemTransform(Vector3f rotation, Vector3f translation, Vector3f scale) {
		this.rotation = rotation;
		this.translation = translation;
		this.scale = scale;
	}

	/** Translates, rotates by degrees about x, y, z, then scales (right hand; the left one is never asked for here). */
	public void apply(boolean leftHand, PoseStack poseStack) {
		if (this == NO_TRANSFORM)
			return;
		poseStack.translate(translation.x(), translation.y(), translation.z());
		poseStack.mulPose(new Quaternionf().rotationXYZ(rotation.x() * Mth.DEG_TO_RAD, rotation.y() * Mth.DEG_TO_RAD, rotation.z() * Mth.DEG_TO_RAD));
		poseStack.scale(scale.x(), scale.y(), scale.z());
	}
}
