/*
 * The mod's start: the host constructs it with the mod event bus, and it attaches the sound,
 * entity, item and tab registries to that bus. It also keeps the procedures' delayed work and runs
 * each action once, on the server tick that many ticks after it was queued.
 */
package net.mcreator.twilightendgame;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.twilightendgame.init.TwilightEndgameModEntities;
import net.mcreator.twilightendgame.init.TwilightEndgameModItems;
import net.mcreator.twilightendgame.init.TwilightEndgameModSounds;
import net.mcreator.twilightendgame.init.TwilightEndgameModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@Mod("twilight_endgame")
public class TwilightEndgameMod {
	public TwilightEndgameMod(IEventBus modEventBus) {
		NeoForge.EVENT_BUS.register(this);
		TwilightEndgameModSounds.REGISTRY.register(modEventBus);
		TwilightEndgameModEntities.REGISTRY.register(modEventBus);
		TwilightEndgameModItems.REGISTRY.register(modEventBus);
		TwilightEndgameModTabs.REGISTRY.register(modEventBus);
	}

	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			work.setValue(work.getValue() - 1);
			if (work.getValue() == 0)
				actions.add(work);
		});
		actions.forEach(e -> e.getKey().run());
		workQueue.removeAll(actions);
	}
}
