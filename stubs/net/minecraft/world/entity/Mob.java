/* Stand-in for Minecraft's Mob: target, target goals, navigation, look control. */
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.level.*;

public class Mob extends LivingEntity {
	/**
	 * Only target goals run in this stub; the game's mob also ticks a separate selector of
	 * ordinary goals.
	 */
	protected final GoalSelector targetSelector = new GoalSelector();
	private final PathNavigation navigation = new PathNavigation();
	private final LookControl lookControl = new LookControl(this);
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		registerGoals();
	}

	public static AttributeSupplier.Builder createMobAttributes() { return AttributeSupplier.builder().add(Attributes.FOLLOW_RANGE, 16); }

	protected void registerGoals() {
	}

	@Override
	public void tick() {
		super.tick();
		if (!level().isClientSide() && isAlive())
			targetSelector.tick();
	}

	public LivingEntity getTarget() { return target; }
	public void setTarget(LivingEntity target) { this.target = target; }
	public PathNavigation getNavigation() { return navigation; }
	public LookControl getLookControl() { return lookControl; }
}
