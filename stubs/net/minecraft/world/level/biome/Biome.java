/* Stand-in for Minecraft's Biome: biomes are told apart by their ids through Holder.is. */
package net.minecraft.world.level.biome;

public class Biome {
}
