/* Stand-in for Minecraft's SwordItem: an item that is a sword of a tier. */
package net.minecraft.world.item;

public class SwordItem extends Item {
	public SwordItem(Tier tier, Item.Properties properties) { super(properties); }
}
