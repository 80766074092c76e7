/* Stand-in for Minecraft's PathNavigation: no paths are found here, so stop drops none. */
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
	public void stop() {
	}
}
