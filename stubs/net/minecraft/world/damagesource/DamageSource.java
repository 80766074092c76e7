/* Stand-in for Minecraft's DamageSource: a kind of damage and the entity that caused it. */
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public record DamageSource(String msgId, Entity getEntity) {
}
