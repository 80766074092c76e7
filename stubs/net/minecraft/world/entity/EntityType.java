/* Stand-in for Minecraft's EntityType: makes and spawns entities of one kind and size. */
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = Builder.<Player>of((type, level) -> new Player(level), MobCategory.MISC).sized(0.6f, 1.8f).build("player");
	public static final EntityType<Entity> INTERACTION = Builder.of(Entity::new, MobCategory.MISC).sized(1, 1).build("interaction");
	public static final EntityType<LightningBolt> LIGHTNING_BOLT = Builder.<LightningBolt>of(LightningBolt::new, MobCategory.MISC).sized(0, 0).build("lightning_bolt");
	public static final EntityType<Display.TextDisplay> TEXT_DISPLAY = Builder.<Display.TextDisplay>of(Display.TextDisplay::new, MobCategory.MISC).sized(0, 0).build("text_display");
	private final EntityFactory<T> factory;
	private final float width, height;

	private EntityType(EntityFactory<T> factory, float width, float height) {
		this.factory = factory;
		this.width = width;
		this.height = height;
	}

	public T create(Level level) { return factory.create(this, level); }
	/**
	 * Unlike the game's, this spawn ignores the reason and never returns null.
	 */
	public T spawn(ServerLevel level, BlockPos pos, MobSpawnType reason) {
		T entity = create(level);
		entity.moveTo(Vec3.atBottomCenterOf(pos));
		level.addFreshEntity(entity);
		return entity;
	}

	public float getWidth() { return width; }
	public float getHeight() { return height; }
	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private float width = 0.6f, height = 1.8f;

		private Builder(EntityFactory<T> factory) { this.factory = factory; }

		/**
		 * The category is dropped here, whereas the game's type keeps it.
		 */
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

		public Builder<T> sized(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public EntityType<T> build(String id) { return new EntityType<>(factory, width, height); }
	}
}
