/* Stand-in for GeckoLib's GeoItem: an animatable item with an id per stack and a renderer. */
package software.bernie.geckolib.animatable;

import java.util.*;
import java.util.concurrent.atomic.*;
import java.util.function.*;
import net.minecraft.world.item.*;
import software.bernie.geckolib.animatable.client.*;

public interface GeoItem extends GeoAnimatable {
	AtomicLong NEXT_ID = new AtomicLong();
	Map<ItemStack, Long> STACK_IDS = Collections.synchronizedMap(new WeakHashMap<>());
	static long getId(ItemStack stack) { return STACK_IDS.computeIfAbsent(stack, s -> NEXT_ID.getAndIncrement()); }

	default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
	}
}
