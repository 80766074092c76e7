/*
 * The Ruler of the Land's sword, a netherite-tier sword item.
 */
package net.mcreator.twilightendgame.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class RulerOfTheLandSwordItem extends SwordItem {
	public RulerOfTheLandSwordItem() {
		super(Tiers.NETHERITE, new Item.Properties());
	}
}
