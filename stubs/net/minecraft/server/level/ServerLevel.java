/* Stand-in for Minecraft's ServerLevel: the server tick with its events, weather, particles sent. */
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public class ServerLevel extends Level {
	public final List<ResourceLocation> sentParticles = new ArrayList<>();
	private boolean raining, thundering;
	private int weatherTime;
	public ServerLevel(long seed) { super(false, seed); }

	/** One server tick: game time, weather, then each entity (its tick event, its own tick, a player's tick event), then the server tick event. */
	public void tick() {
		gameTime++;
		if (weatherTime > 0 && --weatherTime == 0)
			raining = thundering = false;
		for (Entity entity : List.copyOf(entities)) {
			if (entity.isRemoved())
				continue;
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity));
			entity.tick();
			if (entity instanceof Player player)
				NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		}
		entities.removeIf(Entity::isRemoved);
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
	}

	public int sendParticles(ResourceLocation type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		sentParticles.add(type);
		return count;
	}

	/** Rain or thunder lasts weatherTime ticks; clear weather otherwise. */
	public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
		this.raining = raining;
		this.thundering = thundering;
		this.weatherTime = raining || thundering ? weatherTime : 0;
	}

	public boolean isThundering() { return thundering; }
}
