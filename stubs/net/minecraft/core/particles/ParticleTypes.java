/* Stand-in for Minecraft's ParticleTypes: particle types by their ids. */
package net.minecraft.core.particles;

import net.minecraft.resources.*;

public class ParticleTypes {
	public static final ResourceLocation REVERSE_PORTAL = ResourceLocation.withDefaultNamespace("reverse_portal");
}
