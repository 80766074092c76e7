/* Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest one in follow range. */
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	private final Mob mob;
	private final Class<T> targetType;

	/**
	 * mustSee is ignored here; the game then only targets entities the mob can see.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this.mob = mob;
		this.targetType = targetType;
	}

	private Optional<T> nearest() {
		double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
		return mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range), e -> e != mob && e.isAlive() && mob.distanceTo(e) <= range)
				.stream().min(Comparator.comparingDouble(mob::distanceTo));
	}

	@Override
	public boolean canUse() { return (mob.getTarget() == null || !mob.getTarget().isAlive()) && nearest().isPresent(); }
	@Override
	public void start() { mob.setTarget(nearest().orElse(null)); }
}
