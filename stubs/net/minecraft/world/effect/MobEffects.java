/* Stand-in for Minecraft's MobEffects: the effects this mod gives. */
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect MOVEMENT_SLOWDOWN = new MobEffect();
	public static final MobEffect REGENERATION = new MobEffect();
}
