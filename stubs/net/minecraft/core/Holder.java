/* Stand-in for Minecraft's Holder: a registered value that can be asked for its id. */
package net.minecraft.core;

import net.minecraft.resources.*;

@FunctionalInterface
public interface Holder<T> {
	boolean is(ResourceLocation id);
}
