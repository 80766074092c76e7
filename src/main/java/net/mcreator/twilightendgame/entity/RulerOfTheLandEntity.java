/*
 * The Ruler of the Land boss: a GeckoLib monster that targets whoever hurt it and the nearest
 * player, and runs its combat procedure on each server tick. Procedures request an animation
 * through the synced ANIMATION value; on the client it is moved into animationprocedure, which the
 * "procedure" controller plays once before returning to idle.
 */
package net.mcreator.twilightendgame.entity;

import net.mcreator.twilightendgame.procedures.RulerOfTheLandOnEntityTickUpdateProcedure;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class RulerOfTheLandEntity extends Monster implements GeoEntity {
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.defineId(RulerOfTheLandEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(RulerOfTheLandEntity.class, EntityDataSerializers.STRING);
	private final AnimatableInstanceCache cache = new AnimatableInstanceCache(this);
	public String animationprocedure = "empty";

	public RulerOfTheLandEntity(EntityType<RulerOfTheLandEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(ANIMATION, "undefined");
		builder.define(TEXTURE, "rulerboss");
	}

	public String getTexture() {
		return this.entityData.get(TEXTURE);
	}

	public String getSyncedAnimation() {
		return this.entityData.get(ANIMATION);
	}

	/** Requests an animation; the "procedure" controller is the one whose requests reach the client through ANIMATION. */
	public void setControllerAnimation(String controller, String animation) {
		if (controller.equals("procedure"))
			this.entityData.set(ANIMATION, animation);
	}

	/** Plays the current animationprocedure on the "procedure" controller. */
	public void applySyncedControllerAnimations() {
		cache.getManagerForId(getId()).getAnimationControllers().get("procedure").process();
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
	}

	@Override
	public void baseTick() {
		super.baseTick();
		RulerOfTheLandOnEntityTickUpdateProcedure.execute(this);
	}

	private PlayState procedurePredicate(AnimationState<RulerOfTheLandEntity> event) {
		if (!animationprocedure.equals("empty")) {
			event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure).thenLoop("idle"));
			animationprocedure = "empty";
		}
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 300).add(Attributes.ATTACK_DAMAGE, 12).add(Attributes.MOVEMENT_SPEED, 0.3)
				.add(Attributes.FOLLOW_RANGE, 64);
	}
}
