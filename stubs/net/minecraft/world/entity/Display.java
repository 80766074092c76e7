/* Stand-in for Minecraft's Display entities: a text display that saves and loads its "text". */
package net.minecraft.world.entity;

import net.minecraft.nbt.*;
import net.minecraft.world.level.*;

public class Display {
	public static class TextDisplay extends Entity {
		private String text = "";

		public TextDisplay(EntityType<?> type, Level level) { super(type, level); }

		@Override
		protected void addAdditionalSaveData(CompoundTag tag) { tag.putString("text", text); }

		@Override
		protected void readAdditionalSaveData(CompoundTag tag) { text = tag.getString("text"); }
	}
}
