/* Stand-in for GeckoLib's GeckoLibCache: on reload, bakes the geo and animation files in the classpath's assets folders. */
package software.bernie.geckolib.cache;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import com.google.gson.*;
import net.minecraft.resources.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.loading.object.*;

public final class GeckoLibCache {
	private static final Map<ResourceLocation, BakedGeoModel> MODELS = new HashMap<>();
	private static final Map<ResourceLocation, BakedAnimations> ANIMATIONS = new HashMap<>();
	public static Map<ResourceLocation, BakedGeoModel> getBakedModels() { return MODELS; }
	public static Map<ResourceLocation, BakedAnimations> getBakedAnimations() { return ANIMATIONS; }

	public static void reload() throws IOException, URISyntaxException {
		MODELS.clear();
		ANIMATIONS.clear();
		for (URL url : Collections.list(GeckoLibCache.class.getClassLoader().getResources("assets"))) {
			// Only asset folders on disk are read here; asset folders inside jars are skipped.
			// GeckoLib loads through Minecraft's resource manager.
			if (!url.getProtocol().equals("file"))
				continue;
			Path assets = Path.of(url.toURI());
			try (Stream<Path> files = Files.walk(assets)) {
				for (Path file : files.filter(Files::isRegularFile).toList()) {
					Path relative = assets.relativize(file);
					String path = relative.subpath(1, relative.getNameCount()).toString().replace('\\', '/');
					ResourceLocation id = ResourceLocation.fromNamespaceAndPath(relative.getName(0).toString(), path);
					if (path.startsWith("geo/") && path.endsWith(".geo.json"))
						MODELS.put(id, new BakedGeoModel(bones(read(file))));
					else if (path.startsWith("animations/") && path.endsWith(".animation.json"))
						ANIMATIONS.put(id, new BakedAnimations(read(file).getAsJsonObject("animations").keySet()));
				}
			}
		}
	}

	/**
	 * Only the names of the first geometry's top-level bones are kept, with no cubes, pivots or
	 * nesting, unlike GeckoLib's baked bones.
	 */
	private static List<String> bones(JsonObject geo) {
		JsonObject geometry = geo.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
		return StreamSupport.stream(geometry.getAsJsonArray("bones").spliterator(), false).map(bone -> bone.getAsJsonObject().get("name").getAsString()).toList();
	}

	private static JsonObject read(Path file) throws IOException {
		try (Reader reader = Files.newBufferedReader(file)) { return JsonParser.parseReader(reader).getAsJsonObject(); }
	}
}
