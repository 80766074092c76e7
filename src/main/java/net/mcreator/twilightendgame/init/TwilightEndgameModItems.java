/*
 * Declares the mod's item registry and three deferred items. Each supplier runs only once REGISTRY
 * is attached to a mod event bus and registration fires, so these holders resolve only after that
 * point.
 */
package net.mcreator.twilightendgame.init;

import net.mcreator.twilightendgame.item.RulerOfTheLandSwordItem;
import net.mcreator.twilightendgame.item.RulerTrophyItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TwilightEndgameModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("twilight_endgame");
	public static final DeferredItem<Item> RULER_OF_THE_LAND_SPAWN_EGG = REGISTRY.register("ruler_of_the_land_spawn_egg",
			() -> new DeferredSpawnEggItem(TwilightEndgameModEntities.RULER_OF_THE_LAND, -3432901, -10066177, new Item.Properties()));
	public static final DeferredItem<Item> RULER_OF_THE_LAND_SWORD = REGISTRY.register("ruler_of_the_land_sword", RulerOfTheLandSwordItem::new);
	public static final DeferredItem<Item> RULER_TROPHY = REGISTRY.register("ruler_trophy", RulerTrophyItem::new);
}
