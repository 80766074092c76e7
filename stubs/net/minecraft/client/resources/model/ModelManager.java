/* Stand-in for Minecraft's ModelManager: on reload, loads item models and those registered through ModelEvent.RegisterAdditional. */
package net.minecraft.client.resources.model;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import org.joml.*;

public class ModelManager {
	private final BakedModel missingModel = new BakedModel(new ItemTransforms(ItemTransform.NO_TRANSFORM));
	private final Map<ModelResourceLocation, BakedModel> models = new HashMap<>();
	public BakedModel getModel(ModelResourceLocation id) { return models.getOrDefault(id, missingModel); }

	public void reload(IEventBus modBus) {
		models.clear();
		for (ResourceLocation item : BuiltInRegistries.ITEM.keySet())
			models.put(ModelResourceLocation.inventory(item), load(ResourceLocation.fromNamespaceAndPath(item.namespace(), "item/" + item.path())));
		Set<ModelResourceLocation> additional = new LinkedHashSet<>();
		modBus.post(new ModelEvent.RegisterAdditional(additional));
		additional.forEach(id -> models.put(id, load(id.id())));
	}

	/**
	 * Reads only the file's own gui transform; Minecraft also follows parent models and builds
	 * geometry.
	 */
	private BakedModel load(ResourceLocation model) {
		InputStream in = ModelManager.class.getClassLoader().getResourceAsStream("assets/" + model.namespace() + "/models/" + model.path() + ".json");
		if (in == null)
			return missingModel;
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			JsonObject display = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("display");
			JsonObject gui = display == null ? null : display.getAsJsonObject("gui");
			// Model files give translation in sixteenths of a block.
			return new BakedModel(new ItemTransforms(gui == null ? ItemTransform.NO_TRANSFORM
					: new ItemTransform(vector(gui, "rotation", 0, 1), vector(gui, "translation", 0, 1 / 16f), vector(gui, "scale", 1, 1))));
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

	/**
	 * No clamping here, unlike Minecraft, which limits translation to ±5 and scale to ±4.
	 */
	private static Vector3f vector(JsonObject json, String name, float fallback, float factor) {
		JsonArray values = json.getAsJsonArray(name);
		return values == null ? new Vector3f(fallback) : new Vector3f(values.get(0).getAsFloat(), values.get(1).getAsFloat(), values.get(2).getAsFloat()).mul(factor);
	}
}
