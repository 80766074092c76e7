/* Stand-in for GeckoLib's RawAnimation: the animations to play in order, each once or looped. */
package software.bernie.geckolib.animation;

import java.util.*;

/**
 * Stages here carry just a loop flag, whereas GeckoLib's stages carry a loop type and extra ticks,
 * with builders such as thenWait.
 */
public final class RawAnimation {
	private final List<Stage> stages = new ArrayList<>();

	private RawAnimation() {
	}

	public static RawAnimation begin() { return new RawAnimation(); }

	public RawAnimation thenPlay(String animationName) {
		stages.add(new Stage(animationName, false));
		return this;
	}

	public RawAnimation thenLoop(String animationName) {
		stages.add(new Stage(animationName, true));
		return this;
	}

	public List<Stage> getAnimationStages() { return stages; }
	@Override
	public boolean equals(Object other) { return other instanceof RawAnimation raw && raw.stages.equals(stages); }
	@Override
	public int hashCode() { return stages.hashCode(); }
	@Override
	public String toString() { return stages.toString(); }

	public record Stage(String animationName, boolean loop) {
	}
}
