/* Stand-in for NeoForge's ServerTickEvent: fired on the game bus at the end of each server tick. */
package net.neoforged.neoforge.event.tick;

import net.neoforged.bus.api.*;

public abstract class ServerTickEvent extends Event {
	public static class Post extends ServerTickEvent {
	}
}
