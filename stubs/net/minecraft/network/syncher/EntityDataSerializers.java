/* Stand-in for Minecraft's EntityDataSerializers: the synced value kinds this mod uses. */
package net.minecraft.network.syncher;

public class EntityDataSerializers {
	public static final EntityDataSerializer<String> STRING = new EntityDataSerializer<>() {
	};
}
