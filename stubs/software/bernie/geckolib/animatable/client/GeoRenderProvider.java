/* Stand-in for GeckoLib's GeoRenderProvider: what an item hands the client to draw it. */
package software.bernie.geckolib.animatable.client;

import net.minecraft.client.renderer.*;

public interface GeoRenderProvider {
	BlockEntityWithoutLevelRenderer getGeoItemRenderer();
}
