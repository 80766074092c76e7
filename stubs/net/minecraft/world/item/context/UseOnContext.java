/* Stand-in for Minecraft's UseOnContext: a player using an item on a block. */
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class UseOnContext {
	private final Player player;
	private final BlockPos clickedPos;

	public UseOnContext(Player player, BlockPos clickedPos) {
		this.player = player;
		this.clickedPos = clickedPos;
	}

	public Level getLevel() { return player.level(); }
	public BlockPos getClickedPos() { return clickedPos; }
}
