/* Stand-in for GeckoLib's BakedAnimations: a loaded animation file, by the names of its animations. */
package software.bernie.geckolib.loading.object;

import java.util.*;

public record BakedAnimations(Set<String> animations) {
}
