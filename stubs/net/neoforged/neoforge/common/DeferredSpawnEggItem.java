/* Stand-in for NeoForge's DeferredSpawnEggItem: used on a block, spawns its entity type above it. */
package net.neoforged.neoforge.common;

import java.util.function.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;

public class DeferredSpawnEggItem extends Item {
	private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

	public DeferredSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties properties) {
		super(properties);
		this.typeSupplier = type;
	}

	public InteractionResult useOn(UseOnContext context) {
		if (!(context.getLevel() instanceof ServerLevel level))
			return InteractionResult.SUCCESS;
		// The game spawns against the clicked face and shrinks the stack; here neither happens.
		return typeSupplier.get().spawn(level, context.getClickedPos().above(), MobSpawnType.SPAWN_EGG) != null ? InteractionResult.CONSUME : InteractionResult.PASS;
	}
}
