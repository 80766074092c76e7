/*
 * Places the mod's items into three vanilla creative tabs as each tab's contents are built: the
 * spawn egg, the sword and the trophy each go to one tab. REGISTRY, meant for custom tabs,
 * declares no tabs itself.
 */
package net.mcreator.twilightendgame.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class TwilightEndgameModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "twilight_endgame");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// ResourceKeys are interned, so the identity comparison matches the vanilla key. Each
		// listed tab receives one item, and every other tab passes through untouched. The .get()
		// calls are safe here because items are registered before tab contents are built.
		if (tabData.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			tabData.accept(TwilightEndgameModItems.RULER_OF_THE_LAND_SPAWN_EGG.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.COMBAT) {
			tabData.accept(TwilightEndgameModItems.RULER_OF_THE_LAND_SWORD.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
			tabData.accept(TwilightEndgameModItems.RULER_TROPHY.get());
		}
	}
}
