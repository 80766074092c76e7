/* Stand-in for Minecraft's GoalSelector: each tick starts the first usable goal by priority. */
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
	private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		goals.add(Map.entry(priority, goal));
		goals.sort(Map.Entry.comparingByKey());
	}

	public void tick() {
		for (Map.Entry<Integer, Goal> entry : goals) {
			if (entry.getValue().canUse()) {
				entry.getValue().start();
				return;
			}
		}
	}
}
