/* Stand-in for GeckoLib's AnimatableManager: an instance's controllers by name. */
package software.bernie.geckolib.animation;

import java.util.*;
import software.bernie.geckolib.animatable.*;

/**
 * Holds only controllers, whereas GeckoLib's manager also tracks bone snapshots, tick timing and
 * extra data.
 */
public class AnimatableManager<T extends GeoAnimatable> {
	private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();
	@SuppressWarnings("unchecked")
	public AnimatableManager(GeoAnimatable animatable) {
		ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>());
		animatable.registerControllers(registrar);
		registrar.controllers().forEach(controller -> controllers.put(controller.getName(), (AnimationController<T>) controller));
	}

	public Map<String, AnimationController<T>> getAnimationControllers() { return controllers; }

	public record ControllerRegistrar(List<AnimationController<?>> controllers) {
		public ControllerRegistrar add(AnimationController<?>... newControllers) {
			controllers.addAll(Arrays.asList(newControllers));
			return this;
		}
	}
}
