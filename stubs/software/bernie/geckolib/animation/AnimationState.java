/* Stand-in for GeckoLib's AnimationState: what a controller's handler is given each frame. */
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.*;

public class AnimationState<T extends GeoAnimatable> {
	private final AnimationController<T> controller;
	public AnimationState(AnimationController<T> controller) { this.controller = controller; }
	public AnimationController<T> getController() { return controller; }

	public PlayState setAndContinue(RawAnimation animation) {
		controller.setAnimation(animation);
		return PlayState.CONTINUE;
	}
}
