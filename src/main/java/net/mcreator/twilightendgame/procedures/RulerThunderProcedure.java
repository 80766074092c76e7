/*
 * Runs a one-time thunder attack for the boss entity on the server side. It sets flags in the
 * entity's persistent data, stops and shields the entity, then queues delayed tasks that start a
 * thunderstorm, drop five lightning bolts near its current target, and finally lift
 * invulnerability and clear the lock. The queued tasks capture the entity, its level and its tag.
 */
package net.mcreator.twilightendgame.procedures;

import net.mcreator.twilightendgame.TwilightEndgameMod;
import net.mcreator.twilightendgame.entity.RulerOfTheLandEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class RulerThunderProcedure {
	private static final int TOTAL_TICKS   = 120;  // 6 secondi totali
	private static final int WEATHER_TICKS = 30;   // 1.5 secondi
	private static final int STRIKE_START  = 60;   // inizia a 3 secondi
	private static final int STRIKE_INTERVAL = 5;  // ogni 5 tick
	private static final int STRIKE_COUNT  = 5;

	private static final double STRIKE_SPREAD = 3.0;

	// rain: 6000 tick = 5 minuti
	private static final int THUNDER_DURATION = 6000;

	private static final String LOCK_TAG = "ruler_thundering";
	private static final String DONE_TAG = "ruler_thunder_done";

	public static void execute(Entity entity) {
		if (entity == null) return;
		if (!(entity instanceof RulerOfTheLandEntity ruler)) return;
		if (!(ruler.level() instanceof ServerLevel serverLevel)) return;

		CompoundTag tag = ruler.getPersistentData();

		// DONE_TAG is never cleared here, so the attack fires at most once per entity, while
		// LOCK_TAG blocks overlapping runs.
		if (tag.getBoolean(DONE_TAG) || tag.getBoolean(LOCK_TAG)) return;

		// These flags are checked before any flag is written, so a call skipped during another
		// move can still fire later.
		if (tag.getBoolean("ruler_swinging") || tag.getBoolean("ruler_teleporting") || tag.getBoolean("ruler_dashing")) return;
		tag.putBoolean(DONE_TAG, true);
		tag.putBoolean(LOCK_TAG, true);

		ruler.setControllerAnimation("procedure", "thunder");
		ruler.getNavigation().stop();
		// Slowness at amplifier 255 for the full 120 ticks holds the entity in place.
		ruler.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, TOTAL_TICKS, 255, false, false));
		ruler.setInvulnerable(true);

		// ── START PIOGGIA a 30 tick ──────────────────────────────
		TwilightEndgameMod.queueServerWork(WEATHER_TICKS, () -> {
			if (!ruler.isAlive() || ruler.isRemoved()) return;
			serverLevel.setWeatherParameters(0, THUNDER_DURATION, true, true);
		});

		for (int i = 0; i < STRIKE_COUNT; i++) {
			// Strikes land at ticks 60, 65, 70, 75 and 80.
			final int strikeTick = STRIKE_START + i * STRIKE_INTERVAL;
			TwilightEndgameMod.queueServerWork(strikeTick, () -> {
				if (!ruler.isAlive() || ruler.isRemoved()) return;
				strike(ruler, serverLevel);
			});
		}

		// ── FINE at TOTAL_TICKS ───────────────────────────────────
		TwilightEndgameMod.queueServerWork(TOTAL_TICKS, () -> {
			ruler.setInvulnerable(false);
			tag.putBoolean(LOCK_TAG, false);
		});
	}

	private static void strike(RulerOfTheLandEntity ruler, ServerLevel level) {
		LivingEntity target = ruler.getTarget();
		if (target == null || !target.isAlive()) return;

		// The offset falls in [-3, 3) blocks on each axis; for example, nextDouble 0.75 gives
		// +1.5.
		double rx = target.getX() + (ruler.getRandom().nextDouble() * 2 - 1) * STRIKE_SPREAD;
		double rz = target.getZ() + (ruler.getRandom().nextDouble() * 2 - 1) * STRIKE_SPREAD;

		LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(level);
		if (lightning != null) {
			// The bolt snaps to the bottom center of the block at the target's height.
			lightning.moveTo(Vec3.atBottomCenterOf(BlockPos.containing(rx, target.getY(), rz)));
			level.addFreshEntity(lightning);
		}
	}
}
