/* Stand-in for Minecraft's Entity: position, motion landing on solid blocks, box, tags, saved and synced data. */
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	/** Horizontal speed kept each tick by an entity on the ground (block friction 0.6 times air drag 0.91). */
	private static final double GROUND_FRICTION = 0.546;
	private final int id = ENTITY_COUNTER.incrementAndGet();
	private final EntityType<?> type;
	private final Level level;
	protected final RandomSource random;
	protected final SynchedEntityData entityData;
	private final CompoundTag persistentData = new CompoundTag();
	private final Set<String> tags = new HashSet<>();
	private double x, y, z;
	private float yRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	private boolean removed, invulnerable;
	public boolean hurtMarked;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		// Seeded from the level here; Minecraft creates each entity's source unseeded.
		this.random = RandomSource.create(level.getRandom().nextLong());
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		defineSynchedData(builder);
		this.entityData = builder.build();
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	/** Moves by deltaMovement, landing on the top of any solid block below; then friction, and gravity while falling. */
	public void tick() {
		baseTick();
		// Minecraft's Entity.tick only calls baseTick; movement and collision belong to its
		// subclasses and cover all sides, not just block tops.
		AABB box = getBoundingBox().move(deltaMovement.x, 0, deltaMovement.z);
		double dy = deltaMovement.y;
		for (AABB block : level.solidBlocks)
			if (box.minY >= block.maxY - 1.0E-7 && new AABB(box.minX, box.minY + dy, box.minZ, box.maxX, box.minY, box.maxZ).intersects(block))
				dy = Math.max(dy, block.maxY - box.minY);
		setPos(x + deltaMovement.x, y + dy, z + deltaMovement.z);
		// Ground friction applies even airborne, where Minecraft keeps 0.91 of horizontal speed.
		deltaMovement = new Vec3(deltaMovement.x * GROUND_FRICTION, dy != deltaMovement.y ? 0 : (dy - getGravity()) * 0.98, deltaMovement.z * GROUND_FRICTION);
	}

	protected double getGravity() { return 0; }

	public void baseTick() {
	}

	public int getId() { return id; }
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public RandomSource getRandom() { return random; }
	public SynchedEntityData getEntityData() { return entityData; }
	public CompoundTag getPersistentData() { return persistentData; }
	public Set<String> getTags() { return tags; }
	public boolean addTag(String tag) { return tags.add(tag); }
	public DamageSources damageSources() { return level.damageSources(); }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void moveTo(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
	public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
	public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
	public float getBbHeight() { return type.getHeight(); }

	public AABB getBoundingBox() {
		double half = type.getWidth() / 2.0;
		return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
	}

	public float distanceTo(Entity other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public boolean isInvulnerable() { return invulnerable; }
	public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
	public boolean isAlive() { return !removed; }
	public boolean isRemoved() { return removed; }
	public void discard() { removed = true; }

	public CompoundTag saveWithoutId(CompoundTag tag) {
		// Writes only subclass data; Minecraft also saves position, motion, tags and UUID.
		addAdditionalSaveData(tag);
		return tag;
	}

	public void load(CompoundTag tag) { readAdditionalSaveData(tag); }

	protected void addAdditionalSaveData(CompoundTag tag) {
	}

	protected void readAdditionalSaveData(CompoundTag tag) {
	}
}
