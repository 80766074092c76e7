/*
 * Performs the ruler's basic slash when the tick procedure calls it. It takes the ruler_swinging
 * lock, starts the attack1 animation and sound, roots the ruler and schedules two server tasks.
 * After HIT_TICKS, the first task damages and lightly knocks back a living target still within
 * REACH. After ANIMATION_TICKS, the second task releases the lock so the tick procedure can choose
 * again.
 */
package net.mcreator.twilightendgame.procedures;

import net.mcreator.twilightendgame.TwilightEndgameMod;
import net.mcreator.twilightendgame.entity.RulerOfTheLandEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

// ★ 普通攻击（attack1 挥砍）：
//    1) 触发 attack1 动画并播放挥砍音效，停寻路并给自身重度减速，动画期间原地不动。
//    2) HIT_TICKS 后对 REACH 内的目标结算一次 mobAttack 伤害并轻微击退。
//    3) 全程设置 ruler_swinging 锁，ANIMATION_TICKS 后解除。
public class RulerSwingProcedure {
	private static final int ANIMATION_TICKS = 24; // 动画时长——减速覆盖整个动画
	private static final int HIT_TICKS = 5; // 动画 0.25 s 处命中
	/**
	 * REACH is half a block longer than the tick procedure's SWING_RANGE of 4.5, so a target that
	 * backs off slightly after the swing starts is still hit.
	 */
	private static final double REACH = 5.0;
	private static final float DAMAGE = 12f;
	private static final double KNOCKBACK = 0.6;
	private static final String LOCK_TAG = "ruler_swinging";

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof RulerOfTheLandEntity ruler) {
			if (ruler.level().isClientSide())
				return;
			// 重叠防护：其它动作进行中时忽略
			if (ruler.getPersistentData().getBoolean(LOCK_TAG) || ruler.getPersistentData().getBoolean("ruler_blocking")
					|| ruler.getPersistentData().getBoolean("ruler_teleporting")
					|| ruler.getPersistentData().getBoolean("ruler_dashing"))
				return;

			// The lock is set before anything else so that the tick procedure's busy guard sees it
			// from the next tick on.
			ruler.getPersistentData().putBoolean(LOCK_TAG, true);

			ruler.setControllerAnimation("procedure", "attack1");
			// 挥砍音效——服务端播放，附近所有客户端都能听到。
			SoundEvent _swingSnd = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("twilight_endgame", "ruler_swing"));
			if (_swingSnd != null) {
				ruler.level().playSound(null, ruler.blockPosition(), _swingSnd, SoundSource.NEUTRAL, 1f, 1f);
			}

			// 停寻路
			ruler.getNavigation().stop();
			// 重度减速 → 攻击期间无法移动（原地蓄力）。
			ruler.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, ANIMATION_TICKS, 255, false, false));
			// A turn limit of 360 in both axes lets the look control point at the target at once.
			if (ruler.getTarget() != null)
				ruler.getLookControl().setLookAt(ruler.getTarget(), 360, 360);

			// ★ 命中结算——仅当领主仍存活且目标在普攻距离内时才造成伤害。
			TwilightEndgameMod.queueServerWork(HIT_TICKS, () -> {
				// The hit lands five ticks later, when the ruler may have died or left the world.
				if (!ruler.isAlive() || ruler.isRemoved())
					return;
				LivingEntity target = ruler.getTarget();
				// The target is read again here, so a target that switched or stepped beyond five
				// blocks since the cast takes no damage.
				if (target != null && target.isAlive() && ruler.distanceTo(target) <= REACH) {
					target.hurt(ruler.damageSources().mobAttack(ruler), DAMAGE);
					// 微小固定击退（轻推，非强吹飞）
					target.knockback(KNOCKBACK, ruler.getX() - target.getX(), ruler.getZ() - target.getZ());
				}
			});

			// 动画结束后解除锁定
			TwilightEndgameMod.queueServerWork(ANIMATION_TICKS, () -> ruler.getPersistentData().putBoolean(LOCK_TAG, false));
		}
	}
}
