/*
 * Registers two sound events under the mod namespace. Each name serves as both the registry id and
 * the event location, which the client matches against its sound definitions. Variable-range
 * events let the audible distance scale with playback volume.
 */
package net.mcreator.twilightendgame.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TwilightEndgameModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "twilight_endgame");
	public static final DeferredHolder<SoundEvent, SoundEvent> RULER_SWING = REGISTRY.register("ruler_swing", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("twilight_endgame", "ruler_swing")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RULER_PIERCE = REGISTRY.register("ruler_pierce", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("twilight_endgame", "ruler_pierce")));
}
