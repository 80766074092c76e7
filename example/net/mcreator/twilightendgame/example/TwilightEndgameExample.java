/*
 * Does the host's part for the mod, as Minecraft with NeoForge and GeckoLib would on a physical
 * client with its integrated server: builds the buses, constructs the mod, registers its
 * @EventBusSubscriber classes, fires the registration events, then ticks a stand-in server level
 * on the final plateau and prints what the mod's own code did. Nothing here belongs to the mod.
 */
package net.mcreator.twilightendgame.example;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import com.mojang.blaze3d.vertex.*;
import net.mcreator.twilightendgame.*;
import net.mcreator.twilightendgame.custom.*;
import net.mcreator.twilightendgame.entity.*;
import net.mcreator.twilightendgame.init.*;
import net.mcreator.twilightendgame.item.*;
import net.mcreator.twilightendgame.item.renderer.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.cache.*;
import software.bernie.geckolib.renderer.*;

/**
 * Its static members are shared with the test class, which imports them statically. The JVM's
 * first load call therefore sets up the mod for both main and the tests.
 */
public class TwilightEndgameExample {
	/**
	 * Biome id in the twilightforest namespace that main and the tests paint over x and z from -64
	 * to 64. The spawn test shows a tagged interaction at x 66, outside this area, never becomes a
	 * ruler.
	 */
	public static final ResourceLocation FINAL_PLATEAU = ResourceLocation.fromNamespaceAndPath("twilightforest", "final_plateau");
	/**
	 * Tabs main asks the mod to fill. The test expects exactly one mod item in spawn eggs, combat
	 * and tools, and nothing in building blocks.
	 */
	public static final List<ResourceKey<CreativeModeTab>> TABS = List.of(CreativeModeTabs.BUILDING_BLOCKS, CreativeModeTabs.TOOLS_AND_UTILITIES,
			CreativeModeTabs.COMBAT, CreativeModeTabs.FOOD_AND_DRINKS, CreativeModeTabs.SPAWN_EGGS);
	/**
	 * Stays null until the first load. After that, load returns it at once, so the mod is never
	 * constructed or registered twice.
	 */
	private static IEventBus modBus;

	/** The host's start, done once a run: the mod constructed and its registration events fired on the mod bus. */
	public static synchronized IEventBus load() throws Exception {
		if (modBus != null)
			return modBus;
		// The bus is stored before the mod is built. The constructor's deferred registers, the
		// subscriber scan and every post below then use this same bus.
		modBus = BusBuilder.builder().build();
		// The constructor registers the instance on NeoForge.EVENT_BUS and attaches the sound,
		// entity, item and tab registers to modBus. No reference to it is kept here.
		new TwilightEndgameMod(modBus);
		// Subscribers must be on their buses before any event below is posted. Otherwise
		// TwilightEndgameModEntities.registerAttributes would miss the attribute event. Only
		// CLIENT-side subscribers are taken.
		registerSubscribers(Dist.CLIENT);
		// One RegisterEvent is posted per registry key. The key set is copied first, so the loop
		// does not walk the live set while handlers run.
		for (ResourceLocation registry : List.copyOf(BuiltInRegistries.REGISTRY.keySet()))
			modBus.post(new RegisterEvent(ResourceKey.createRegistryKey(registry)));
		// Attributes come after the RegisterEvents because registerAttributes calls
		// RULER_OF_THE_LAND.get(), which needs the entity type to exist already.
		modBus.post(new EntityAttributeCreationEvent());
		// The mod bus is passed in so mod subscribers can add models. The tests expect the trophy
		// icon model to be loaded once this returns.
		Minecraft.getInstance().getModelManager().reload(modBus);
		// Renderers are registered after models are loaded. Main later builds the ruler's renderer
		// from this registration through EntityRenderers.createEntityRenderers.
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
		// The tests read baked models and animations from GeckoLibCache, so this reload must run
		// before them.
		GeckoLibCache.reload();
		return modBus;
	}

	/** Registers each @EventBusSubscriber class of the mod that is meant for this side on the bus its annotation names. */
	private static void registerSubscribers(Dist side) throws Exception {
		// The code source must be a directory. Files.walk then finds the mod's package as a folder
		// of .class files inside it.
		Path classes = Path.of(TwilightEndgameMod.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		try (Stream<Path> files = Files.walk(classes.resolve("net/mcreator/twilightendgame"))) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				// A path such as
				// net/mcreator/twilightendgame/init/TwilightEndgameModEntities.class becomes
				// net.mcreator.twilightendgame.init.TwilightEndgameModEntities. Passing false
				// loads the class without running its static initialisers, so scanning alone
				// creates no registers.
				Class<?> type = Class.forName(classes.relativize(file).toString().replace(File.separatorChar, '.').replaceFirst("\\.class$", ""), false,
						TwilightEndgameMod.class.getClassLoader());
				EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
				// A class is registered only if its annotation's value() lists the requested side.
				// bus() picks the mod bus or the game bus.
				if (subscriber != null && Arrays.asList(subscriber.value()).contains(side))
					(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
			}
		}
	}

	/**
	 * Posts a contents event for one tab and returns the items of the stacks subscribers added, in
	 * the order they were added. load must have run first, or modBus is null.
	 */
	public static List<Item> buildTab(ResourceKey<CreativeModeTab> tab) {
		return modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries().stream().map(ItemStack::getItem).toList();
	}

	/** The trophy's renderer, as GeckoLib asks the item for it. */
	public static RulerTrophyItemRenderer trophyRenderer(RulerTrophyItem trophy) {
		// A one-element array lets the lambda hand the renderer out, because a local variable
		// captured by a lambda must be effectively final.
		RulerTrophyItemRenderer[] renderer = new RulerTrophyItemRenderer[1];
		// RulerTrophyItem calls the consumer once, before returning, with a provider that builds a
		// RulerTrophyItemRenderer on its first call. Each call to this method therefore yields a
		// new renderer.
		trophy.createGeoRenderer(provider -> renderer[0] = (RulerTrophyItemRenderer) provider.getGeoItemRenderer());
		return renderer[0];
	}

	/** A buffer source that notes each render type drawn. */
	public static MultiBufferSource recordingBuffers(List<RenderType> drawn) {
		// The type is recorded before a vertex consumer is returned. That consumer overrides
		// nothing, so no geometry is kept and only the render types, in draw order, remain.
		return type -> {
			drawn.add(type);
			return new VertexConsumer() {
			};
		};
	}

	/**
	 * The position is set before addFreshEntity so the entity joins the level already in place.
	 * The same entity is returned, typed as passed, so callers can keep using it.
	 */
	public static <T extends Entity> T add(ServerLevel level, T entity, double x, double y, double z) {
		entity.setPos(x, y, z);
		level.addFreshEntity(entity);
		return entity;
	}

	public static void main(String[] args) throws Exception {
		int ticks;
		double distance, healthFraction;
		// Parsing and range checks share one catch. A fourth argument or an out-of-range value is
		// thrown as NumberFormatException so it prints the same usage; for example "20 50" fails
		// because 50 is above 40.
		try {
			ticks = Integer.parseInt(args.length > 0 ? args[0] : "200");
			distance = Double.parseDouble(args.length > 1 ? args[1] : "12");
			healthFraction = Double.parseDouble(args.length > 2 ? args[2] : "0.4");
			// The negated ranges also reject NaN, since every comparison with NaN is false. "NaN"
			// parses, but it fails distance >= 0.
			if (args.length > 3 || ticks < 0 || !(distance >= 0 && distance <= 40) || !(healthFraction > 0 && healthFraction <= 1))
				throw new NumberFormatException();
		} catch (NumberFormatException e) {
			System.err.println("usage: [ticks >= 0, default 200] [player distance 0..40, default 12] [ruler health fraction (0, 1], default 0.4]");
			System.exit(2);
			// This return is never reached at run time, but without it ticks, distance and
			// healthFraction would not be definitely assigned below.
			return;
		}
		load();
		ServerLevel level = new ServerLevel(1);
		// This ruler is never added to the level. It only supplies the max health and the
		// renderer's paths printed below.
		RulerOfTheLandEntity sample = TwilightEndgameModEntities.RULER_OF_THE_LAND.get().create(level);
		System.out.println("sounds " + BuiltInRegistries.SOUND_EVENT.keySet() + "\nitems " + BuiltInRegistries.ITEM.keySet() + "\nentity types "
				+ BuiltInRegistries.ENTITY_TYPE.keySet() + ", ruler max health " + sample.getMaxHealth());
		for (ResourceKey<CreativeModeTab> tab : TABS)
			System.out.println("tab " + tab.location() + ": " + buildTab(tab).stream().map(BuiltInRegistries.ITEM::getKey).toList());
		@SuppressWarnings("unchecked")
		GeoEntityRenderer<RulerOfTheLandEntity> renderer = (GeoEntityRenderer<RulerOfTheLandEntity>) EntityRenderers
				.createEntityRenderers(new EntityRendererProvider.Context()).get(TwilightEndgameModEntities.RULER_OF_THE_LAND.get());
		System.out.println("ruler renderer: " + renderer.getGeoModel().getModelResource(sample) + ", " + renderer.getGeoModel().getAnimationResource(sample) + ", "
				+ renderer.getTextureLocation(sample));
		RulerTrophyItem trophyItem = (RulerTrophyItem) TwilightEndgameModItems.RULER_TROPHY.get();
		RulerTrophyItemRenderer trophyRenderer = trophyRenderer(trophyItem);
		ItemStack trophy = new ItemStack(trophyItem);
		// The item renderer collects baked models into this list. It is cleared per context, so
		// each check sees only what that context drew.
		List<BakedModel> drawnModels = Minecraft.getInstance().getItemRenderer().drawnModels;
		// Per the trophy test, the icon model is drawn and renderingInGui is true only in GUI.
		// Each context gets its own instance id, equal to GeoItem.getId(stack) * 31 +
		// context.ordinal().
		for (ItemDisplayContext context : List.of(ItemDisplayContext.GUI, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND)) {
			List<RenderType> drawn = new ArrayList<>();
			drawnModels.clear();
			trophyRenderer.renderByItem(trophy, context, new PoseStack(), recordingBuffers(drawn), 15728880, OverlayTexture.NO_OVERLAY);
			System.out.println("trophy in " + context + ": renderingInGui " + trophyItem.renderingInGui + ", instance id " + trophyRenderer.getInstanceId(trophyItem)
					+ ", icon model drawn " + drawnModels.contains(Minecraft.getInstance().getModelManager().getModel(TrophyIconModelRegistry.RULER_TROPHY_ICON))
					+ ", render types " + drawn);
		}
		level.setBiome(new AABB(-64, 0, -64, 64, 256, 64), FINAL_PLATEAU);
		// A slab from y 63 to 64 gives the floor on which every entity below is placed at y 64.
		level.solidBlocks.add(new AABB(-64, 63, -64, 64, 64, 64));
		Player player = add(level, new Player(level), distance, 64, 0);
		// By the spawn test's rule, this tagged interaction at (0, 64, 0) becomes a ruler at (0.5,
		// 67, 0.5), three blocks up at the block centre. The tagged display beside it is
		// discarded.
		add(level, EntityType.INTERACTION.create(level), 0, 64, 0).addTag("final_castle_wip");
		add(level, EntityType.TEXT_DISPLAY.create(level), 2, 64, 2).addTag("final_castle_wip");
		for (String text : List.of("{\"text\":\"Final Castle WIP.\"}", "{\"text\":\"Welcome\"}")) {
			CompoundTag saved = new CompoundTag();
			saved.putString("text", text);
			// Each display is added first and then loaded from saved text. The z of text.length()
			// only spreads them apart. The tick log shows whether a phrase makes one disappear at
			// a game time that is a multiple of 20.
			add(level, EntityType.TEXT_DISPLAY.create(level), 0, 68, text.length()).load(saved);
		}
		// Per the spawn egg test, clicking block (-60, 63, -60) puts a ruler at x -59.5 and y 64,
		// one block above the clicked block. This gives a second ruler far from the player.
		System.out.println("spawn egg used: " + ((DeferredSpawnEggItem) TwilightEndgameModItems.RULER_OF_THE_LAND_SPAWN_EGG.get())
				.useOn(new UseOnContext(player, new BlockPos(-60, 63, -60))));
		// Entities already reported. An entity is printed as added only the first time it appears
		// after tick 0, and it leaves the set once removed.
		Set<Entity> known = new HashSet<>();
		// Last animation seen per ruler. A ruler missing from this map is treated as new, so its
		// health is set once.
		Map<Entity, RawAnimation> animations = new HashMap<>();
		float health = player.getHealth();
		// These are indices into the level's growing lists, so each pass prints only the sounds
		// and particles added since the previous tick.
		int sounds = 0, particles = 0;
		boolean thundering = false;
		// Tick 0 reports the setup before any level tick. An argument of 200 gives 201 reports and
		// 200 level ticks.
		for (int tick = 0; tick <= ticks; tick++) {
			if (tick > 0)
				level.tick();
			String at = "tick " + tick + ": ";
			for (Entity entity : level.getAllEntities()) {
				if (known.add(entity) && tick > 0)
					System.out.printf("%s%s added at (%.1f, %.1f, %.1f)%n", at, entity.getClass().getSimpleName(), entity.getX(), entity.getY(), entity.getZ());
				if (entity instanceof RulerOfTheLandEntity ruler) {
					if (!animations.containsKey(ruler))
						ruler.setHealth((float) (ruler.getMaxHealth() * healthFraction));
					RawAnimation playing = ruler.getAnimatableInstanceCache().getManagerForId(ruler.getId()).getAnimationControllers().get("procedure").getCurrentRawAnimation();
					// put returns the previous value, and a reference comparison prints only when
					// a different animation object is playing. Stage 0 is the requested animation,
					// since RulerOfTheLandEntity queues the idle loop after it.
					if (animations.put(ruler, playing) != playing && playing != null)
						System.out.printf("%sruler plays %s at (%.1f, %.1f), health %.0f%n", at, playing.getAnimationStages().get(0).animationName(), ruler.getX(), ruler.getZ(), ruler.getHealth());
				}
			}
			// printf returns its stream, never null, so the test reduces to isRemoved. Because of
			// the short-circuit &&, only removed entities are printed.
			known.removeIf(entity -> entity.isRemoved() && System.out.printf("%s%s discarded%n", at, entity.getClass().getSimpleName()) != null);
			if (player.getHealth() != health)
				System.out.printf("%splayer health %.1f -> %.1f at (%.1f, %.1f)%n", at, health, health = player.getHealth(), player.getX(), player.getZ());
			for (; sounds < level.playedSounds.size(); sounds++)
				System.out.println(at + "sound " + level.playedSounds.get(sounds).location());
			for (; particles < level.sentParticles.size(); particles++)
				System.out.println(at + "particles " + level.sentParticles.get(particles) + ", ruler teleports");
			if (level.isThundering() != thundering)
				System.out.println(at + "weather " + ((thundering = level.isThundering()) ? "thunderstorm" : "clear"));
		}
	}
}
