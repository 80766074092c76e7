/* Stand-in for Minecraft's Goal: something a mob may start when it can. */
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
	public abstract boolean canUse();

	public void start() {
	}
}
