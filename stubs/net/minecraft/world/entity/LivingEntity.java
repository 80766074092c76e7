/* Stand-in for Minecraft's LivingEntity: gravity, health, damage, knockback, effects, head yaw. */
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private float health;
	private float yBodyRot, yHeadRot;
	private LivingEntity lastHurtByMob;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = DefaultAttributes.getSupplier(type);
		this.health = getMaxHealth();
	}

	@Override
	public void baseTick() {
		super.baseTick();
		effects.values().removeIf(effect -> !effect.tick(this));
	}

	@Override
	protected double getGravity() { return 0.08; }

	public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
	public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

	public void heal(float amount) {
		if (health > 0)
			setHealth(health + amount);
	}

	@Override
	public boolean isAlive() { return super.isAlive() && health > 0; }

	/**
	 * Unlike the game, no armor or hurt cooldown applies here, so each hit lands in full.
	 */
	public boolean hurt(DamageSource source, float amount) {
		if (isInvulnerable() || !isAlive())
			return false;
		setHealth(health - amount);
		if (source.getEntity() instanceof LivingEntity attacker)
			lastHurtByMob = attacker;
		return true;
	}

	public LivingEntity getLastHurtByMob() { return lastHurtByMob; }

	/** Pushes this entity away from the direction (x, z) points to, halving its current horizontal motion. */
	public void knockback(double strength, double x, double z) {
		double length = Math.sqrt(x * x + z * z);
		if (strength <= 0 || length < 1.0E-5)
			return;
		Vec3 motion = getDeltaMovement();
		// The game also lifts a grounded entity and applies knockback resistance; here vertical
		// motion stays unchanged.
		setDeltaMovement(motion.x / 2 - x / length * strength, motion.y, motion.z / 2 - z / length * strength);
	}

	public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }

	/** Keeps the stronger instance, or the longer one at the same amplifier, as the game does. */
	public boolean addEffect(MobEffectInstance effect) {
		effects.merge(effect.getEffect(), effect, (old, added) -> added.getAmplifier() > old.getAmplifier()
				|| added.getAmplifier() == old.getAmplifier() && added.getDuration() > old.getDuration() ? added : old);
		return true;
	}

	public void setYBodyRot(float yBodyRot) { this.yBodyRot = yBodyRot; }
	public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }
}
