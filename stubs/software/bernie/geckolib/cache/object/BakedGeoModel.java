/* Stand-in for GeckoLib's BakedGeoModel: a loaded geometry, by its bone names. */
package software.bernie.geckolib.cache.object;

import java.util.*;

public record BakedGeoModel(List<String> boneNames) {
}
