/*
 * Registers one standalone item model on the client so that the trophy renderer can later fetch it
 * from the model manager by the shared RULER_TROPHY_ICON key.
 */
package net.mcreator.twilightendgame.custom;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ModelEvent;

@EventBusSubscriber(modid = "twilight_endgame", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class TrophyIconModelRegistry {
    /**
     * A standalone location is loaded by its bare path, outside any block or item registration.
     */
    public static final ModelResourceLocation RULER_TROPHY_ICON = 
        ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("twilight_endgame", "item/ruler_trophy_icon"));

    @SubscribeEvent
    public static void registerAdditional(ModelEvent.RegisterAdditional event) {
        // Register the model so Minecraft loads it from models/item/ruler_trophy_icon.json
        event.register(RULER_TROPHY_ICON);
    }
}
