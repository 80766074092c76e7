/* Stand-in for Minecraft's DamageSources: makes the damage sources this mod deals. */
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSources {
	public DamageSource mobAttack(LivingEntity mob) { return new DamageSource("mob", mob); }
}
