/* Stand-in for Minecraft's Level: entities, solid blocks, biomes by area, game time, sounds played. */
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.phys.*;

public class Level implements LevelAccessor {
	private static final ResourceLocation PLAINS = ResourceLocation.withDefaultNamespace("plains");
	/** Solid blocks, each as its box; entities do not collide with one another. */
	public final List<AABB> solidBlocks = new ArrayList<>();
	public final List<SoundEvent> playedSounds = new ArrayList<>();
	protected final List<Entity> entities = new ArrayList<>();
	private final Map<AABB, ResourceLocation> biomes = new LinkedHashMap<>();
	private final DamageSources damageSources = new DamageSources();
	private final RandomSource random;
	private final boolean isClientSide;
	protected long gameTime;

	protected Level(boolean isClientSide, long seed) {
		this.isClientSide = isClientSide;
		this.random = RandomSource.create(seed);
	}

	@Override
	public boolean isClientSide() { return isClientSide; }
	public RandomSource getRandom() { return random; }
	public long getGameTime() { return gameTime; }
	public DamageSources damageSources() { return damageSources; }

	/** Where areas overlap, the first set wins; plains lie outside them all. */
	public void setBiome(AABB area, ResourceLocation biome) { biomes.put(area, biome); }

	public Holder<Biome> getBiome(BlockPos pos) {
		ResourceLocation biome = biomes.entrySet().stream().filter(e -> e.getKey().contains(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5))
				.map(Map.Entry::getValue).findFirst().orElse(PLAINS);
		return biome::equals;
	}

	/**
	 * This stub always accepts the entity; the game's server level can refuse one.
	 */
	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
	public List<Entity> getAllEntities() { return entities.stream().filter(e -> !e.isRemoved()).toList(); }

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
		return entities.stream().filter(e -> !e.isRemoved() && type.isInstance(e) && e.getBoundingBox().intersects(area)).map(type::cast).filter(filter)
				.toList();
	}

	public boolean noCollision(Entity entity, AABB box) { return solidBlocks.stream().noneMatch(box::intersects); }
	/**
	 * Only the sound is recorded; the game plays it at the position, volume and pitch given, to
	 * nearby players except the one passed.
	 */
	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playedSounds.add(sound); }
}
