/*
 * Performs the ruler's teleport. It takes the ruler_teleporting lock, plays the teleport
 * animation, and only after ANIMATION_TICKS moves the ruler next to its target. One scheduled task
 * clears the lock, reads the target's facing, and tries a spot BEHIND_DISTANCE behind the target
 * and then the same distance in front. At the first spot with no collision it leaves a particle
 * cloud at the old position, moves the ruler and turns it toward the target. If both spots are
 * blocked, the ruler stays where it was.
 */
package net.mcreator.twilightendgame.procedures;

import net.mcreator.twilightendgame.TwilightEndgameMod;
import net.mcreator.twilightendgame.entity.RulerOfTheLandEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

// ★ 传送：播放 teleport 动画，ANIMATION_TICKS 后瞬移到锁定目标**背后**。
//    • 先试目标背后 BEHIND_DISTANCE 格（沿目标面朝的反方向），被挡则改试目标面前同样距离——选第一个无碰撞处。
//    • 离开处放一团粒子云（reverse_portal）。
//    • 传送期间锁定（teleporting）——不普攻、不冲刺。
//    • 出现后立即转身面向目标。
public class RulerTeleportProcedure {
    private static final int ANIMATION_TICKS = 23; // teleport 动画时长
    private static final double BEHIND_DISTANCE = 2.0; // 目标背后几格
    private static final int PARTICLE_COUNT = 120; // 粒子数量
    private static final double PARTICLE_SPREAD = 0.2;
    private static final double PARTICLE_SPEED = 0.4;
    /**
     * The tick procedure and the other action procedures read this same key as their busy flag.
     */
    private static final String LOCK_TAG = "ruler_teleporting";

    public static void execute(Entity entity) {
        if (entity == null)
            return;
        if (entity instanceof RulerOfTheLandEntity ruler) {
            if (ruler.level().isClientSide())
                return;
            LivingEntity target = ruler.getTarget();
            // A target is needed at cast time, but it is checked again when the jump happens,
            // because it may have died or changed by then.
            if (target == null)
                return;
            if (ruler.getPersistentData().getBoolean(LOCK_TAG) || ruler.getPersistentData().getBoolean("ruler_swinging")
                    || ruler.getPersistentData().getBoolean("ruler_blocking")
                    || ruler.getPersistentData().getBoolean("ruler_dashing"))
                return;

            ruler.getPersistentData().putBoolean(LOCK_TAG, true);
            // 触发传送动画
            ruler.setControllerAnimation("procedure", "teleport");
            ruler.getNavigation().stop();

            // 传送在动画结束时执行（ANIMATION_TICKS 之后），不在施放时。
            TwilightEndgameMod.queueServerWork(ANIMATION_TICKS, () -> {
                // Clearing the lock before any early return means a dead target or a blocked
                // landing still frees the ruler for its next action.
                ruler.getPersistentData().putBoolean(LOCK_TAG, false);
                if (!ruler.isAlive() || ruler.isRemoved())
                    return;
                LivingEntity t = ruler.getTarget();
                if (t == null || !t.isAlive())
                    return;

                // 目标面朝方向。yaw 0 = 朝 +Z。
                float yawRad = t.getYRot() * Mth.DEG_TO_RAD;
                // Yaw 0 faces +Z, so the look vector is (-sin, cos); for example, a target at yaw
                // 90 faces -X, and the spot behind it lies 2 blocks toward +X.
                double lookX = -Mth.sin(yawRad);
                double lookZ = Mth.cos(yawRad);
                // The ruler keeps its own height, so the landing spot and its collision check use
                // the ruler's Y, not the target's.
                double spawnY = ruler.getY();

                // 先试目标背后（sign = -1），再试目标面前（sign = 1）——选第一个无碰撞处。
                for (int sign = -1; sign <= 1; sign += 2) {
                    double sx = t.getX() + lookX * BEHIND_DISTANCE * sign;
                    double sz = t.getZ() + lookZ * BEHIND_DISTANCE * sign;
                    // The ruler's current box is shifted horizontally onto the candidate spot; any
                    // block or entity collision there moves on to the next spot.
                    if (!ruler.level().noCollision(ruler, ruler.getBoundingBox().move(sx - ruler.getX(), 0, sz - ruler.getZ())))
                        continue;

                    // 离开处粒子云（reverse_portal）
                    if (ruler.level() instanceof ServerLevel sl) {
                        // The cloud is sent before the move, so it marks the departure point,
                        // centred at half the ruler's height.
                        sl.sendParticles(ParticleTypes.REVERSE_PORTAL, ruler.getX(), ruler.getY() + ruler.getBbHeight() / 2.0,
                                ruler.getZ(), PARTICLE_COUNT, PARTICLE_SPREAD, PARTICLE_SPREAD, PARTICLE_SPREAD, PARTICLE_SPEED);
                    }
                    ruler.teleportTo(sx, spawnY, sz);
                    // ★ 出现时立即转身面向目标。
                    RulerOfTheLandOnEntityTickUpdateProcedure.faceTarget(ruler, t);
                    break;
                }
            });
        }
    }
}
