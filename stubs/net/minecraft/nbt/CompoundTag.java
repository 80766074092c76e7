/* Stand-in for Minecraft's CompoundTag: named values, read back as zero, false or "" when absent. */
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
	private final Map<String, Object> tags = new HashMap<>();
	public void putBoolean(String key, boolean value) { tags.put(key, value); }
	public void putInt(String key, int value) { tags.put(key, value); }
	public void putFloat(String key, float value) { tags.put(key, value); }
	public void putDouble(String key, double value) { tags.put(key, value); }
	public void putString(String key, String value) { tags.put(key, value); }
	public boolean getBoolean(String key) { return get(key, Boolean.class, false); }
	public int getInt(String key) { return get(key, Integer.class, 0); }
	public float getFloat(String key) { return get(key, Float.class, 0f); }
	public double getDouble(String key) { return get(key, Double.class, 0.0); }
	public String getString(String key) { return get(key, String.class, ""); }

	/**
	 * Requires the exact stored type; Minecraft converts any numeric tag, so a float reads as an
	 * int.
	 */
	private <T> T get(String key, Class<T> type, T fallback) {
		Object value = tags.get(key);
		return type.isInstance(value) ? type.cast(value) : fallback;
	}
}
