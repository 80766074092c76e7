/* Stand-in for NeoForge's ModelEvent.RegisterAdditional: collects standalone models to load. */
package net.neoforged.neoforge.client.event;

import java.util.*;
import net.minecraft.client.resources.model.*;
import net.neoforged.bus.api.*;

public abstract class ModelEvent extends Event {
	public static class RegisterAdditional extends ModelEvent {
		private final Set<ModelResourceLocation> models;
		public RegisterAdditional(Set<ModelResourceLocation> models) { this.models = models; }
		public void register(ModelResourceLocation model) { models.add(model); }
	}
}
