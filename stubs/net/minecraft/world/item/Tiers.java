/* Stand-in for Minecraft's Tiers: the vanilla tool material this mod's sword is made of. */
package net.minecraft.world.item;

public enum Tiers implements Tier {
	NETHERITE
}
