/* Stand-in for Minecraft's SynchedEntityData: an entity's synced values, each defined before use. */
package net.minecraft.network.syncher;

import java.util.*;
import java.util.concurrent.atomic.*;
import net.minecraft.world.entity.*;

public class SynchedEntityData {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final Map<EntityDataAccessor<?>, Object> values;
	private SynchedEntityData(Map<EntityDataAccessor<?>, Object> values) { this.values = values; }

	/**
	 * Owner ignored: one global counter, unlike Minecraft's per-class ids.
	 */
	public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
		return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> key) { return (T) values.get(key); }

	/**
	 * Also accepts undefined keys; no update callback.
	 */
	public <T> void set(EntityDataAccessor<T> key, T value) { values.put(key, value); }

	public static class Builder {
		private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

		public <T> Builder define(EntityDataAccessor<T> key, T value) {
			values.put(key, value);
			return this;
		}

		public SynchedEntityData build() { return new SynchedEntityData(values); }
	}
}
