/* Stand-in for Minecraft's RandomSource: a seedable random source. */
package net.minecraft.util;

import java.util.*;

/**
 * A class here; Minecraft's RandomSource is an interface.
 */
public final class RandomSource {
	private final Random random;
	private RandomSource(long seed) { this.random = new Random(seed); }
	public static RandomSource create(long seed) { return new RandomSource(seed); }
	public int nextInt(int bound) { return random.nextInt(bound); }
	public long nextLong() { return random.nextLong(); }
	public double nextDouble() { return random.nextDouble(); }
}
