/*
 * Replaces placeholder entities on the final plateau with the ruler boss and removes certain text
 * displays there, driven by each player's post-tick on the server. For a player standing in that
 * biome, spawnBoss looks for entities tagged PLACEHOLDER_TAG within a 40-block cube. If any exist,
 * it spawns one ruler above one of them and discards them all, so no second spawn happens unless
 * new placeholders appear. Once every 20 game ticks, removeTextDisplays scans a 64-block cube for
 * text displays whose saved text contains a listed phrase and discards them.
 */
package net.mcreator.twilightendgame.procedures;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.twilightendgame.init.TwilightEndgameModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class RulerSpawningProcedureProcedure {

	private static final double RADIUS = 40.0;
	private static final double TEXT_RADIUS = 64.0;
	private static final int SPAWN_Y_OFFSET = 3;
	private static final String PLACEHOLDER_TAG = "final_castle_wip";
	private static final ResourceLocation FINAL_PLATEAU = ResourceLocation.fromNamespaceAndPath("twilightforest", "final_plateau");
	private static final List<String> TEXTS_TO_REMOVE = List.of(
			"Final Castle WIP.",
			"discord.experiment115.com",
			"follow development of the mod:",
			"Join our Discord server to"
	);

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// This runs for every player on every tick, on both sides; client worlds are filtered out
		// in the private execute.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ());
	}

	public static void execute(LevelAccessor world, double x, double y, double z) {
		// This overload is for callers with no event and forwards null.
		execute(null, world, x, y, z);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z) {
		if (!(world instanceof ServerLevel _level))
			return;
		// The biome is read at the player's block, so only players inside the plateau trigger the
		// spawn and the text cleanup.
		if (!_level.getBiome(BlockPos.containing(x, y, z)).is(FINAL_PLATEAU))
			return;

		spawnBoss(_level, x, y, z);

		// Game time is shared, so all players in the biome run the scan on the same tick once
		// every 20 ticks.
		if (_level.getGameTime() % 20 == 0)
			removeTextDisplays(_level, x, y, z);
	}

	private static void spawnBoss(ServerLevel _level, double x, double y, double z) {
		AABB area = new AABB(x - RADIUS, y - RADIUS, z - RADIUS, x + RADIUS, y + RADIUS, z + RADIUS);
		// The cube spans 40 blocks each way from the player, vertical included.
		List<Entity> placeholders = _level.getEntitiesOfClass(Entity.class, area, e -> e.getTags().contains(PLACEHOLDER_TAG));

		if (placeholders.isEmpty())
			return;

		// An interaction entity is preferred as the anchor; if none is tagged, the first tagged
		// entity found is used.
		Entity spawnPoint = placeholders.stream()
				.filter(e -> e.getType() == EntityType.INTERACTION)
				.findFirst()
				.orElse(placeholders.get(0));

		TwilightEndgameModEntities.RULER_OF_THE_LAND
				.get()
				.spawn(_level, spawnPoint.blockPosition().above(SPAWN_Y_OFFSET), MobSpawnType.COMMAND);

		// Discarding every placeholder in the same tick means later ticks, and other players in
		// the same tick, find none and spawn nothing.
		for (Entity e : placeholders)
			e.discard();
	}

	private static void removeTextDisplays(ServerLevel _level, double x, double y, double z) {
		AABB area = new AABB(x - TEXT_RADIUS, y - TEXT_RADIUS, z - TEXT_RADIUS, x + TEXT_RADIUS, y + TEXT_RADIUS, z + TEXT_RADIUS);
		for (Display.TextDisplay display : _level.getEntitiesOfClass(Display.TextDisplay.class, area, e -> true)) {
			// The display is serialised to read its "text" value as a string, and matching is a
			// plain substring test on that serialised form.
			CompoundTag nbt = display.saveWithoutId(new CompoundTag());
			String text = nbt.getString("text");
			for (String target : TEXTS_TO_REMOVE) {
				if (text.contains(target)) {
					display.discard();
					// Break stops the check after the first matching phrase, so a display is
					// discarded only once.
					break;
				}
			}
		}
	}
}
