/* Stand-in for Minecraft's MobEffect: an effect kind, compared by identity. */
package net.minecraft.world.effect;

public class MobEffect {
}
