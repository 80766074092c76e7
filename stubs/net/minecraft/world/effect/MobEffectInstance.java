/* Stand-in for Minecraft's MobEffectInstance: an effect counting down; regeneration heals. */
package net.minecraft.world.effect;

import net.minecraft.world.entity.*;

public class MobEffectInstance {
	private final MobEffect effect;
	private final int amplifier;
	private int duration;
	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public MobEffect getEffect() { return effect; }
	public int getDuration() { return duration; }
	public int getAmplifier() { return amplifier; }

	/** One tick: regeneration heals one point every 50 >> amplifier ticks. Returns whether time is left. */
	public boolean tick(LivingEntity entity) {
		int interval = 50 >> amplifier;
		if (effect == MobEffects.REGENERATION && (interval == 0 || duration % interval == 0))
			entity.heal(1);
		return --duration > 0;
	}
}
