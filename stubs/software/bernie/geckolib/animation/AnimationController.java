/* Stand-in for GeckoLib's AnimationController: records what its handler plays; no keyframes run. */
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.*;

public class AnimationController<T extends GeoAnimatable> {
	private final String name;
	private final AnimationStateHandler<T> stateHandler;
	private RawAnimation currentRawAnimation;

	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
		this.name = name;
		this.stateHandler = animationHandler;
	}

	public String getName() { return name; }
	public RawAnimation getCurrentRawAnimation() { return currentRawAnimation; }
	public void setAnimation(RawAnimation rawAnimation) { currentRawAnimation = rawAnimation; }

	/** Drops the current animation, so the next one set starts from its beginning. */
	public void forceAnimationReset() { currentRawAnimation = null; }

	/** One animation frame: the handler decides; STOP leaves the controller playing nothing. */
	public void process() {
		if (stateHandler.handle(new AnimationState<>(this)) == PlayState.STOP)
			currentRawAnimation = null;
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}
}
