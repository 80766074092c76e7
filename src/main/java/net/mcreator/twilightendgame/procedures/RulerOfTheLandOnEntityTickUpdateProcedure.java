/*
 * Drives the ruler's combat on each server tick. It keeps Regeneration III up, counts down three
 * cooldowns stored in persistent data and, while ruler_dashing is set, does nothing but steer the
 * dash. Otherwise it faces the target, may start the thunder at half health or below, then picks
 * at most one action by cooldown and distance, in the order swing or kick, then dash, then
 * teleport. Each action procedure sets its own lock flag in the same persistent data and clears it
 * later. Those flags, the cooldown counters and the swing count are the state shared with the
 * procedures it calls.
 */
package net.mcreator.twilightendgame.procedures;

import net.mcreator.twilightendgame.entity.RulerOfTheLandEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

// 领主 OnEntityTick 逻辑。每 tick：
//   1) 3 级再生（不足时续期）。2) 冷却递减（普攻 / 传送 / 冲刺）。
//   3) 冲刺态 → 停导航，每 tick 把速度覆盖成恒定直线向量（不追踪、不转向），碰撞箱相交时命中一次。
//   4) 否则若有目标：持续面向它；半血以下尝试雷暴。
//   5) 距离决策：≤4.5 普攻（每 3 次普攻后穿插一次横扫，共用冷却），5~20 每 tick 25% 冲刺，
//      >20 必定传送，>4 每 tick 1/20 随机传送；各技能冷却独立。
public class RulerOfTheLandOnEntityTickUpdateProcedure {

    /**
     * Cooldowns are tick counts under these keys; each tick lowers them by one until they reach
     * zero.
     */
    private static final String CD_SWING = "ruler_cd_swing";
    private static final String CD_TP = "ruler_cd_teleport";
    private static final String CD_DASH = "ruler_cd_dash";
    private static final String SWING_COUNT = "ruler_swing_count"; // 连续普攻计数，每 3 次穿插横扫

    private static final double SWING_RANGE = 4.5;
    /**
     * Sixty ticks must pass between swings or kicks, because both spend this same counter.
     */
    private static final int SWING_COOLDOWN = 60;
    private static final int SWINGS_BEFORE_KICK = 3; // 每 N 次普攻穿插一次横扫

    private static final int TP_COOLDOWN = 100;
    private static final double TP_MIN_DISTANCE = 20;
    // 随机传送：目标距离超过 TP_RANDOM_MIN_DIST 时，每 tick 1/TP_RANDOM_CHANCE 概率
    private static final double TP_RANDOM_MIN_DIST = 4;
    private static final int TP_RANDOM_CHANCE = 20; // 1/N
    /**
     * Between SWING_RANGE 4.5 and this 5, neither swing nor dash applies, so only the random
     * teleport can fire there.
     */
    private static final double DASH_MIN_DISTANCE = 5;

    private static final int DASH_COOLDOWN = 50;
    private static final int DASH_RANDOM_CHANCE = 4; // 25% per tick within dash range
    private static final int REGEN_AMPLIFIER = 2; // Regeneration III
    /**
     * Each refresh gives 40 ticks, and renewal happens once fewer than 20 remain, so the effect
     * never runs out while ticks continue.
     */
    private static final int REGEN_REFRESH = 40;

    public static void execute(Entity entity) {
        if (entity == null)
            return;
        if (entity instanceof RulerOfTheLandEntity ruler) {
            if (ruler.level().isClientSide())
                return;
            if (!ruler.isAlive())
                return;
            CompoundTag data = ruler.getPersistentData();

            // 恒定 3 级再生（剩余不足时续期）
            MobEffectInstance regen = ruler.getEffect(MobEffects.REGENERATION);
            // The effect is replaced when it is absent, weaker than level III, or has under 20
            // ticks left; for example, 19 ticks left becomes a fresh 40-tick instance with its
            // icon hidden.
            if (regen == null || regen.getAmplifier() < REGEN_AMPLIFIER || regen.getDuration() < 20)
                ruler.addEffect(new MobEffectInstance(MobEffects.REGENERATION, REGEN_REFRESH,
                        REGEN_AMPLIFIER, false, false, false));

            // 冷却递减
            for (String cd : new String[] { CD_SWING, CD_TP, CD_DASH }) {
                // getInt yields 0 for a missing key, so a new ruler starts with every action
                // ready.
                int v = data.getInt(cd);
                if (v > 0)
                    data.putInt(cd, v - 1);
            }

            // 冲刺中：锁定朝向、停导航，每 tick 把速度覆盖为恒定直线向量并结算命中
            if (data.getBoolean("ruler_dashing")) {
                // This yaw was saved by RulerDashProcedure when the charge began.
                float yaw = data.getFloat("ruler_dash_yaw");
                ruler.setYRot(yaw);
                ruler.setYBodyRot(yaw);
                ruler.setYHeadRot(yaw);
                ruler.getNavigation().stop();
                // The stored vector is written every tick so friction and pathing cannot bend or
                // slow the charge; the current vertical speed is kept.
                ruler.setDeltaMovement(data.getDouble("ruler_dash_dx"), ruler.getDeltaMovement().y,
                        data.getDouble("ruler_dash_dz"));
                RulerDashProcedure.applyDashDamage(ruler);
                // Returning skips every decision during a charge; the cooldowns have already
                // ticked down above.
                return;
            }

            LivingEntity target = ruler.getTarget();
            if (target == null || !target.isAlive())
                return;

            // 持续面向目标
            faceTarget(ruler, target);

            // 雷暴进行中——不做其它决策
            if (data.getBoolean("ruler_thundering"))
                return;

            // 半血以下且不在横扫中时尝试雷暴
            if (!data.getBoolean("ruler_kicking") && ruler.getHealth() <= ruler.getMaxHealth() / 2f) {
                RulerThunderProcedure.execute(ruler);
                // The flag is read again because the thunder procedure decides for itself whether
                // it started; a thunder that did not start lets the normal choices below run.
                if (data.getBoolean("ruler_thundering"))
                    return;
            }

            // 忙碌守卫——普攻、传送或横扫进行中时不做决策
            if (data.getBoolean("ruler_swinging") || data.getBoolean("ruler_teleporting")
                    || data.getBoolean("ruler_kicking"))
                return;

            // distanceTo measures in three dimensions, so a target far above or below counts as
            // far even when it is close horizontally.
            double dist = ruler.distanceTo(target);

            // 普攻——共用 CD_SWING；每 3 次穿插一次横扫
            if (data.getInt(CD_SWING) <= 0 && dist <= SWING_RANGE) {
                data.putInt(CD_SWING, SWING_COOLDOWN);
                // The count climbs 1, 2, 3 over three swings, and the next eligible turn finds 3,
                // resets it and kicks, giving swing, swing, swing, kick.
                if (data.getInt(SWING_COUNT) >= SWINGS_BEFORE_KICK) {
                    data.putInt(SWING_COUNT, 0); // 穿插横扫——这次不普攻
                    RulerKickProcedure.execute(ruler);
                } else {
                    data.putInt(SWING_COUNT, data.getInt(SWING_COUNT) + 1);
                    RulerSwingProcedure.execute(ruler);
                }
                // Spending the cooldown before calling means a swing or kick refused by its own
                // lock check still costs the full 60 ticks.
                return;
            }

            // 冲刺——独立 CD
            // 5 < 距离 ≤ 20 时每 tick 25% 概率
            if (data.getInt(CD_DASH) <= 0 && dist > DASH_MIN_DISTANCE && dist <= TP_MIN_DISTANCE
                    && ruler.getRandom().nextInt(DASH_RANDOM_CHANCE) == 0) {
                data.putInt(CD_DASH, DASH_COOLDOWN);
                // Dash and teleport reset the count, so a kick only follows three swings with no
                // dash or teleport between them.
                data.putInt(SWING_COUNT, 0);
                RulerDashProcedure.execute(ruler);
                return;
            }

            // 传送——距离 >20 必定，或距离 >4 时 1/20 概率
            if (data.getInt(CD_TP) <= 0) {
                boolean farTarget = dist > TP_MIN_DISTANCE;
                // Past 4 blocks each tick has a 1 in 20 chance, and past 20 the teleport is
                // certain; either way it needs CD_TP at zero.
                boolean randomTeleport = dist > TP_RANDOM_MIN_DIST && ruler.getRandom().nextInt(TP_RANDOM_CHANCE) == 0;
                if (farTarget || randomTeleport) {
                    data.putInt(CD_TP, TP_COOLDOWN);
                    data.putInt(SWING_COUNT, 0);
                    RulerTeleportProcedure.execute(ruler);
                }
            }
        }
    }

    /**
     * Yaw comes from atan2 in degrees minus 90, to match the game's yaw where 0 faces +Z; a target
     * due +Z gives 90 - 90 = 0, and one due +X gives -90.
     */
    public static void faceTarget(LivingEntity mob, LivingEntity target) {
        double dx = target.getX() - mob.getX();
        double dz = target.getZ() - mob.getZ();
        float yaw = (float) (Mth.atan2(dz, dx) * (180 / Math.PI)) - 90;
        mob.setYRot(yaw);
        mob.setYBodyRot(yaw);
        mob.setYHeadRot(yaw);
    }
}
