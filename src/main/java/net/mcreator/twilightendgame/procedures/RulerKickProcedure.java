/*
 * Performs the kick that the tick procedure places after three swings. It sets ruler_kicking,
 * plays the kick animation and roots the ruler with slowness, then schedules two server tasks.
 * After HIT_TICKS, the first task damages a target within REACH and sets its horizontal velocity
 * away from the ruler. After ANIMATION_TICKS, the second task clears the lock. While ruler_kicking
 * is set, the tick procedure makes no other choices and does not try the thunder.
 */
package net.mcreator.twilightendgame.procedures;

import net.mcreator.twilightendgame.TwilightEndgameMod;
import net.mcreator.twilightendgame.entity.RulerOfTheLandEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

// ★ 横扫（每 3 次普攻之后穿插一次的踢击）：
//    1) 触发 kick 动画，ANIMATION_TICKS 内重度减速无法移动。
//    2) HIT_TICKS 后结算：REACH 内的目标受到 DAMAGE，并以 KICK_SPEED 被水平推离领主。
//    3) 动画结束后解除 ruler_kicking 锁。
public class RulerKickProcedure {
    private static final int ANIMATION_TICKS = 14;
    private static final int HIT_TICKS = 2;
    private static final double REACH = 5.0;
    private static final float DAMAGE = 8f;
    private static final double KICK_SPEED = 3.9; // 命中后的水平击退速度
    private static final String LOCK_TAG = "ruler_kicking";

    public static void execute(Entity entity) {
        if (entity == null)
            return;
        if (entity instanceof RulerOfTheLandEntity ruler) {
            if (ruler.level().isClientSide())
                return;
            CompoundTag data = ruler.getPersistentData();
            // Any held lock means another action is running, so the kick is skipped; the tick
            // procedure has already spent the swing cooldown and reset the swing count.
            if (data.getBoolean(LOCK_TAG) || data.getBoolean("ruler_swinging") || data.getBoolean("ruler_teleporting")
                    || data.getBoolean("ruler_dashing") || data.getBoolean("ruler_thundering"))
                return;

            data.putBoolean(LOCK_TAG, true);
            ruler.setControllerAnimation("procedure", "kick");
            ruler.getNavigation().stop();
            // Amplifier 255 with ambient and particles off roots the ruler for exactly the
            // animation length without showing particles.
            ruler.addEffect(
                    new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, ANIMATION_TICKS, 255, false, false));

            TwilightEndgameMod.queueServerWork(HIT_TICKS, () -> {
                // The task runs two ticks later, when the ruler may have died or left the world.
                if (!ruler.isAlive() || ruler.isRemoved())
                    return;
                LivingEntity target = ruler.getTarget();
                // The target and the distance are read again at hit time, so a target that stepped
                // beyond REACH in those two ticks is not hit.
                if (target == null || !target.isAlive() || ruler.distanceTo(target) > REACH)
                    return;
                // 命中结算：造成伤害
                target.hurt(ruler.damageSources().mobAttack(ruler), DAMAGE);
                // A target killed by the hit is not pushed.
                if (!target.isAlive())
                    return;
                // 强制把目标水平推离领主
                double dx = target.getX() - ruler.getX();
                double dz = target.getZ() - ruler.getZ();
                double len = Math.sqrt(dx * dx + dz * dz);
                // A target standing on the ruler's exact horizontal spot has no push direction, so
                // it takes the damage without the push.
                if (len < 1.0E-3)
                    return;
                // The direction is scaled to KICK_SPEED and vertical motion is set to zero, for
                // example an offset of 3 east and 4 south gives (2.34, 0, 3.12).
                target.setDeltaMovement(new Vec3(dx / len * KICK_SPEED, 0, dz / len * KICK_SPEED));
                // Marking the target makes the server send the new velocity to its client; without
                // it, a player would not feel the push.
                target.hurtMarked = true;
            });

            // This task does not depend on the hit task, so the lock clears even when the hit was
            // skipped.
            TwilightEndgameMod.queueServerWork(ANIMATION_TICKS, () -> {
                data.putBoolean(LOCK_TAG, false);
            });
        }
    }
}
