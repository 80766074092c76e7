/*
 * Starts the ruler's straight-line charge. It turns the ruler toward the target, stores a fixed
 * horizontal velocity in persistent data and sets the ruler_dashing flag, then clears that flag
 * after ANIMATION_TICKS. While the flag is set, the per-tick procedure reads the stored yaw and
 * vector, overwrites the velocity every tick and calls applyDashDamage. applyDashDamage uses
 * HIT_TAG so that each charge lands at most one hit. This method checks no cooldown: the tick
 * procedure sets CD_DASH just before calling it.
 */
package net.mcreator.twilightendgame.procedures;

import net.mcreator.twilightendgame.TwilightEndgameMod;
import net.mcreator.twilightendgame.entity.RulerOfTheLandEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

// ★ 冲刺（播放冲撞动画 attack2，全程高速沿直线冲向目标）：
//    1) 先捕获当前朝目标的方向，触发 attack2，并锁定一条恒定速度的线向量。
//    2) 每 tick 覆盖速度保持直线，命中目标造成伤害并击退一次。不追踪、不转向。
//    3) 冲满 ANIMATION_TICKS 后自清标记解除锁定（OnEntityTick 的锁定守卫会拦住其它技能）。
//    施放前的冷却检查由 OnEntityTick 负责，到这里调用即施放。
public class RulerDashProcedure {
    private static final int ANIMATION_TICKS = 20;
    private static final double DASH_SPEED = 1.2;
    private static final float DAMAGE = 12f;
    private static final double KNOCKBACK = 0.6;
    /**
     * Each side of the ruler's box grows by one block for the hit test, so the charge connects
     * slightly before the two boxes touch.
     */
    private static final double HIT_MARGIN = 1.0;
    private static final String LOCK_TAG = "ruler_dashing";
    private static final String HIT_TAG = "ruler_dash_hit";
    private static final String YAW_TAG = "ruler_dash_yaw";
    private static final String DIR_X_TAG = "ruler_dash_dx";
    private static final String DIR_Z_TAG = "ruler_dash_dz";

    public static void execute(Entity entity) {
        if (entity == null)
            return;
        if (entity instanceof RulerOfTheLandEntity ruler) {
            if (ruler.level().isClientSide())
                return;
            CompoundTag data = ruler.getPersistentData();
            // Any of these flags means another action owns the ruler, so returning here keeps two
            // actions from running over each other.
            if (data.getBoolean(LOCK_TAG) || data.getBoolean("ruler_swinging") || data.getBoolean("ruler_blocking")
                    || data.getBoolean("ruler_teleporting"))
                return;
            LivingEntity target = ruler.getTarget();
            if (target == null || !target.isAlive())
                return;
            // Facing first means the yaw saved under YAW_TAG is the heading toward the target,
            // which the tick procedure then holds for the whole charge.
            RulerOfTheLandOnEntityTickUpdateProcedure.faceTarget(ruler, target);
            // 捕获恒定直线方向
            double dx = target.getX() - ruler.getX();
            double dz = target.getZ() - ruler.getZ();
            double len = Math.sqrt(dx * dx + dz * dz);
            // A target straight above or below gives a near-zero horizontal length, and dividing
            // by it would give a huge or undefined vector, so no charge starts.
            if (len < 0.001)
                return;
            data.putBoolean(LOCK_TAG, true);
            // Clearing the hit flag lets this new charge land its own single hit.
            data.putBoolean(HIT_TAG, false);
            data.putFloat(YAW_TAG, ruler.getYRot());
            // The offset is normalised and scaled to DASH_SPEED, for example dx 3, dz 4 gives len
            // 5 and a stored vector of (0.72, 0.96), whose length is 1.2.
            data.putDouble(DIR_X_TAG, dx / len * DASH_SPEED);
            data.putDouble(DIR_Z_TAG, dz / len * DASH_SPEED);
            ruler.setControllerAnimation("procedure", "attack2");
            ruler.getNavigation().stop();
            // 刺穿音效（服务端播放，附近所有客户端都能听到）
            SoundEvent _pierce = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("twilight_endgame", "ruler_pierce"));
            if (_pierce != null) {
                ruler.level().playSound(null, ruler.blockPosition(), _pierce, SoundSource.NEUTRAL, 1f, 1f);
            }
            // After 20 ticks the lock is released and horizontal motion is zeroed, so the ruler
            // does not keep sliding on the last overwritten vector; vertical motion is kept so
            // gravity still acts.
            TwilightEndgameMod.queueServerWork(ANIMATION_TICKS, () -> {
                data.putBoolean(LOCK_TAG, false);
                // 停止水平冲刺动量
                ruler.setDeltaMovement(0, ruler.getDeltaMovement().y, 0);
            });
        }
    }

    // 冲刺期间由 OnEntityTick 每 tick 调用——命中结算，每次冲刺只命中一次。
    public static void applyDashDamage(RulerOfTheLandEntity ruler) {
        CompoundTag data = ruler.getPersistentData();
        // Once a hit has landed, later ticks of the same charge do nothing.
        if (data.getBoolean(HIT_TAG))
            return;
        LivingEntity target = ruler.getTarget();
        if (target == null || !target.isAlive())
            return;
        // The test runs against the target's current box each tick, so a target that sidesteps the
        // fixed line is missed.
        if (ruler.getBoundingBox().inflate(HIT_MARGIN).intersects(target.getBoundingBox())) {
            data.putBoolean(HIT_TAG, true);
            target.hurt(ruler.damageSources().mobAttack(ruler), DAMAGE);
            // The vector runs from the target toward the ruler, and knockback pushes the target
            // the opposite way, away from the ruler.
            target.knockback(KNOCKBACK, ruler.getX() - target.getX(), ruler.getZ() - target.getZ());
        }
    }
}
