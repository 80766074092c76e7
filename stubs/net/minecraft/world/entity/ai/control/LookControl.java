/* Stand-in for Minecraft's LookControl: turns the head at once. */
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public class LookControl {
	private final Mob mob;

	public LookControl(Mob mob) { this.mob = mob; }

	public void setLookAt(Entity entity, float maxYRotChange, float maxXRotChange) {
		mob.setYHeadRot((float) Math.toDegrees(Math.atan2(entity.getZ() - mob.getZ(), entity.getX() - mob.getX())) - 90);
	}
}
