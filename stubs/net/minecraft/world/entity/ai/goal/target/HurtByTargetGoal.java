/* Stand-in for Minecraft's HurtByTargetGoal: targets the living entity that last hurt the mob. */
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;

public class HurtByTargetGoal extends Goal {
	private final PathfinderMob mob;
	public HurtByTargetGoal(PathfinderMob mob) { this.mob = mob; }
	@Override
	public boolean canUse() {
		LivingEntity attacker = mob.getLastHurtByMob();
		return attacker != null && attacker.isAlive() && attacker != mob.getTarget();
	}

	@Override
	public void start() { mob.setTarget(mob.getLastHurtByMob()); }
}
