/*
 * Tests each job of the mod as the host joins it (see TwilightEndgameExample.load), then the rules
 * the jobs rest on: action choice by cooldown and distance, busy guards, hits, landing spots,
 * spawn and cleanup conditions, delayed work, model paths and trophy rendering.
 */
package net.mcreator.twilightendgame;

import static net.mcreator.twilightendgame.example.TwilightEndgameExample.*;
import static org.junit.jupiter.api.Assertions.*;
import java.util.*;
import java.util.function.*;
import com.mojang.blaze3d.vertex.*;
import net.mcreator.twilightendgame.custom.*;
import net.mcreator.twilightendgame.entity.*;
import net.mcreator.twilightendgame.init.*;
import net.mcreator.twilightendgame.item.*;
import net.mcreator.twilightendgame.item.renderer.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;
import org.junit.jupiter.api.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.cache.*;
import software.bernie.geckolib.renderer.*;

/**
 * JUnit makes a new instance per test method, so these fields start fresh each test. Helpers
 * replace level, player and ruler whenever they are called.
 */
class TwilightEndgameModTest {
	private ServerLevel level;
	private Player player;
	private RulerOfTheLandEntity ruler;
	/**
	 * Each entry reads "name@tick", with the tick counted by run.
	 */
	private final List<String> actions = new ArrayList<>();
	private int tick;

	@BeforeAll
	static void startHost() throws Exception {
		// load only sets things up on its first call in this JVM, so every test sees the same
		// registries.
		load();
	}

	private ServerLevel plateau() {
		// Each call replaces the level, so later helpers and asserts act on the newest plateau.
		// Entities from an earlier plateau are not in it.
		level = new ServerLevel(7);
		level.setBiome(new AABB(-64, 0, -64, 64, 256, 64), FINAL_PLATEAU);
		level.solidBlocks.add(new AABB(-64, 63, -64, 64, 64, 64));
		return level;
	}

	/** A ruler at the origin already targeting a player standing the given distance east. */
	private CompoundTag fight(double distance) {
		player = add(plateau(), new Player(level), distance, 64, 0);
		ruler = add(level, TwilightEndgameModEntities.RULER_OF_THE_LAND.get().create(level), 0, 64, 0);
		// The target is set directly, so the first tick can already choose an action without
		// waiting for the target goals.
		ruler.setTarget(player);
		// The procedure keeps its cooldowns, counters and busy flags in this tag, under keys such
		// as ruler_swinging and ruler_cd_swing.
		return ruler.getPersistentData();
	}

	/** Ticks the level, noting each animation the ruler requests as "name@tick". */
	private void run(int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
			tick++;
			// An entry is added on each tick the value is not "undefined". Tests that see one
			// entry per action therefore show it is cleared again by the next tick.
			if (!ruler.getSyncedAnimation().equals("undefined"))
				actions.add(ruler.getSyncedAnimation() + "@" + tick);
		}
	}

	private String firstAction(double distance) {
		fight(distance);
		actions.clear();
		// The loop stops at the first action or after 400 ticks. If none came, get(0) throws and
		// the test fails.
		for (tick = 0; actions.isEmpty() && tick < 400;)
			run(1);
		return actions.get(0);
	}

	private static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath("twilight_endgame", path);
	}

	/** The model's path is the flat one, and becomes the given layout while that layout is baked. */
	private static <V> void assertPrefersBaked(Map<ResourceLocation, V> baked, String layout, String flat, Supplier<ResourceLocation> path) {
		assertEquals(id(flat), path.get());
		// The flat entry is copied under the layout key to mimic a baked layout file. The finally
		// block removes it even if the assert fails, so later tests see the cache unchanged.
		baked.put(id(layout), baked.get(id(flat)));
		try {
			assertEquals(id(layout), path.get());
		} finally {
			baked.remove(id(layout));
		}
	}

	private static <T extends Entity> T tagged(T entity) {
		entity.addTag("final_castle_wip");
		return entity;
	}

	@Test
	void modLoadRegistersSoundsItemsAndTheRulerWithItsAttributes() {
		assertNotNull(BuiltInRegistries.SOUND_EVENT.get(id("ruler_swing")));
		assertNotNull(BuiltInRegistries.SOUND_EVENT.get(id("ruler_pierce")));
		for (String item : List.of("ruler_of_the_land_spawn_egg", "ruler_of_the_land_sword", "ruler_trophy"))
			assertNotNull(BuiltInRegistries.ITEM.get(id(item)), item);
		assertSame(TwilightEndgameModEntities.RULER_OF_THE_LAND.get(), BuiltInRegistries.ENTITY_TYPE.get(id("ruler_of_the_land")));
		// A ruler created on a fresh plateau reports the max health of 300 set by
		// createAttributes.
		assertEquals(300, TwilightEndgameModEntities.RULER_OF_THE_LAND.get().create(plateau()).getMaxHealth());
	}

	@Test
	void creativeTabsGetOneItemEachAndOthersNothing() {
		assertEquals(List.of(TwilightEndgameModItems.RULER_OF_THE_LAND_SPAWN_EGG.get()), buildTab(CreativeModeTabs.SPAWN_EGGS));
		assertEquals(List.of(TwilightEndgameModItems.RULER_OF_THE_LAND_SWORD.get()), buildTab(CreativeModeTabs.COMBAT));
		assertEquals(List.of(TwilightEndgameModItems.RULER_TROPHY.get()), buildTab(CreativeModeTabs.TOOLS_AND_UTILITIES));
		assertEquals(List.of(), buildTab(CreativeModeTabs.BUILDING_BLOCKS));
	}

	@Test
	void bossSpawnsOnceAboveTheInteractionOnlyInsideTheBiome() {
		add(plateau(), new Player(level), 5, 64, 0);
		Entity first = add(level, tagged(EntityType.TEXT_DISPLAY.create(level)), 1, 64, 1);
		Entity anchor = add(level, tagged(EntityType.INTERACTION.create(level)), 10, 64, 10);
		Entity far = add(level, tagged(EntityType.INTERACTION.create(level)), 50, 64, 0);
		level.tick();
		List<RulerOfTheLandEntity> rulers = level.getEntitiesOfClass(RulerOfTheLandEntity.class, new AABB(-64, 0, -64, 64, 256, 64), e -> true);
		assertEquals(1, rulers.size());
		// The interaction at (10, 64, 10) becomes a ruler at (10.5, 67, 10.5), the block centre
		// three blocks up. The one at x 50 stays, and a second tick adds no ruler.
		assertEquals(List.of(10.5, 67.0, 10.5), List.of(rulers.get(0).getX(), rulers.get(0).getY(), rulers.get(0).getZ()));
		assertTrue(first.isRemoved() && anchor.isRemoved());
		assertFalse(far.isRemoved());
		level.tick();
		assertEquals(1, level.getEntitiesOfClass(RulerOfTheLandEntity.class, new AABB(-64, 0, -64, 64, 256, 64), e -> true).size());
		// On a new plateau, an interaction at x 66, outside the biome, is left alone and no ruler
		// appears, even with a player inside.
		add(plateau(), new Player(level), 70, 64, 0);
		Entity placeholder = add(level, tagged(EntityType.INTERACTION.create(level)), 66, 64, 0);
		add(level, new Player(level), 0, 64, 0);
		level.tick();
		assertFalse(placeholder.isRemoved());
		assertFalse(level.getAllEntities().stream().anyMatch(e -> e instanceof RulerOfTheLandEntity));
	}

	@Test
	void textDisplaysWithAListedPhraseGoOnlyEveryTwentyTicks() {
		add(plateau(), new Player(level), 0, 64, 0);
		List<Entity> displays = new ArrayList<>();
		for (String text : List.of("{\"text\":\"Join our Discord server to see more\"}", "{\"text\":\"The plateau\"}")) {
			CompoundTag saved = new CompoundTag();
			saved.putString("text", text);
			displays.add(add(level, EntityType.TEXT_DISPLAY.create(level), 3, 66, 3));
			displays.get(displays.size() - 1).load(saved);
		}
		for (int i = 0; i < 19; i++)
			level.tick();
		assertFalse(displays.get(0).isRemoved());
		level.tick();
		assertEquals(20, level.getGameTime());
		assertTrue(displays.get(0).isRemoved());
		assertFalse(displays.get(1).isRemoved());
	}

	@Test
	void combatTickTargetsFacesRegeneratesAndCountsCooldownsDown() {
		fight(3);
		ruler.setTarget(null);
		ruler.setHealth(200);
		player.teleportTo(0, 64, 3);
		// The attack starts at tick 2. The swing cooldown of 50 after tick 12 matches 60 set at
		// tick 2 minus one per tick for ten ticks, the same 60-tick gap the kick test sees. Yaw 0
		// faces the player at +z, and health goes from 200 to 201.
		run(12);
		assertSame(player, ruler.getTarget());
		assertEquals(0, ruler.getYRot(), 1.0E-4);
		assertEquals(2, ruler.getEffect(MobEffects.REGENERATION).getAmplifier());
		assertEquals(201, ruler.getHealth());
		assertEquals(List.of("attack1@2"), actions);
		assertEquals(50, ruler.getPersistentData().getInt("ruler_cd_swing"));
	}

	@Test
	void swingPlaysSoundLocksHitsAfterFiveTicksAndUnlocks() {
		CompoundTag data = fight(3);
		run(1);
		assertEquals(List.of("attack1@1"), actions);
		assertEquals(id("ruler_swing"), level.playedSounds.get(0).location());
		assertTrue(data.getBoolean("ruler_swinging"));
		run(3);
		assertEquals(20, player.getHealth());
		run(1);
		// The hit lands on the fifth tick after the swing starts, taking 12, the ruler's attack
		// damage: 20 -> 8.
		assertEquals(8, player.getHealth());
		run(19);
		assertFalse(data.getBoolean("ruler_swinging"));
	}

	@Test
	void kickFollowsThreeSwingsOnTheSharedCooldownAndTeleportResetsTheCount() {
		fight(3);
		player.setInvulnerable(true);
		for (int i = 0; i < 190; i++) {
			player.teleportTo(3, 64, 0);
			run(1);
		}
		// Teleporting the player back each tick keeps the gap at 3. The swings come 60 ticks apart
		// at 1, 61 and 121, and the fourth slot is a kick.
		assertEquals(List.of("attack1@1", "attack1@61", "attack1@121", "kick@181"), actions);
		// At 30 blocks the ruler teleports instead, and that resets a swing count of 2 to 0.
		fight(30).putInt("ruler_swing_count", 2);
		run(1);
		assertEquals(0, ruler.getPersistentData().getInt("ruler_swing_count"));
	}

	@Test
	void kickHitsThenPushesAwayAndUnlocksLater() {
		CompoundTag data = fight(3);
		data.putInt("ruler_swing_count", 3);
		run(2);
		assertEquals(List.of("kick@1"), actions);
		assertEquals(12, player.getHealth());
		// The kick takes 12 health and pushes the player +x, away from the ruler, at 3.9.
		// ruler_kicking clears on the 14th tick.
		assertEquals(3.9, player.getDeltaMovement().x, 1.0E-9);
		run(11);
		assertTrue(data.getBoolean("ruler_kicking"));
		run(1);
		assertFalse(data.getBoolean("ruler_kicking"));
	}

	@Test
	void dashChargesStraightAndHitsOnce() {
		assertTrue(firstAction(10).startsWith("attack2@"));
		CompoundTag data = ruler.getPersistentData();
		assertEquals(id("ruler_pierce"), level.playedSounds.get(0).location());
		// The dash moves 1.2 per tick along +x toward the player. Health ends at 8 however long it
		// lasts, so it hits once for 12.
		assertEquals(1.2, data.getDouble("ruler_dash_dx"), 1.0E-9);
		double x = ruler.getX();
		run(1);
		assertEquals(x + 1.2, ruler.getX(), 1.0E-9);
		while (data.getBoolean("ruler_dashing"))
			run(1);
		assertEquals(8, player.getHealth());
	}

	@Test
	void teleportLandsBehindTheTargetOnAFreeSpotElseInFrontElseStays() {
		for (int blocked = 0; blocked <= 2; blocked++) {
			assertEquals("teleport@1", firstAction(30));
			if (blocked > 0)
				level.solidBlocks.add(new AABB(29, 64, -3, 31, 66, -1));
			if (blocked > 1)
				level.solidBlocks.add(new AABB(29, 64, 1, 31, 66, 3));
			run(21);
			assertTrue(ruler.getPersistentData().getBoolean("ruler_teleporting"));
			run(1);
			assertFalse(ruler.getPersistentData().getBoolean("ruler_teleporting"));
			double[] expected = { 30, -2, 30, 2, 0, 0 };
			assertEquals(expected[blocked * 2], ruler.getX(), 1.0E-6);
			assertEquals(expected[blocked * 2 + 1], ruler.getZ(), 1.0E-6);
			assertEquals(blocked > 1 ? 0 : 1, level.sentParticles.size());
		}
	}

	@Test
	void thunderOnlyAtHalfHealthAndNotWhileKickingShieldsStormsAndBoltsOnce() {
		CompoundTag data = fight(8);
		ruler.setHealth(150);
		// 150 is half of 300, so thunder starts on the first tick and makes the ruler
		// invulnerable. After 120 ticks the storm is on, five bolts exist and the shield is gone.
		run(1);
		assertEquals(List.of("thunder@1"), actions);
		assertTrue(ruler.isInvulnerable());
		run(119);
		assertTrue(level.isThundering());
		assertEquals(5, level.getAllEntities().stream().filter(e -> e instanceof LightningBolt).count());
		assertFalse(ruler.isInvulnerable() || data.getBoolean("ruler_thundering"));
		run(100);
		assertEquals(1, actions.stream().filter(a -> a.startsWith("thunder")).count());
		data = fight(8);
		ruler.setHealth(151);
		run(1);
		data.putBoolean("ruler_kicking", true);
		ruler.setHealth(100);
		// 151 starts nothing. Dropping to 100 while ruler_kicking is set still leaves
		// ruler_thunder_done false.
		run(1);
		assertFalse(data.getBoolean("ruler_thunder_done"));
	}

	@Test
	void distanceDecidesTheAction() {
		// The swing range ends between 4.5 and 4.8, and the dash reaches 20 but not 20.5. Beyond
		// that the first action is a teleport.
		assertEquals("attack1@1", firstAction(4.5));
		assertTrue(firstAction(4.8).startsWith("teleport@"));
		assertTrue(firstAction(20).startsWith("attack2@"));
		assertEquals("teleport@1", firstAction(20.5));
	}

	@Test
	void busyFlagsBlockEveryChoice() {
		for (String flag : List.of("ruler_swinging", "ruler_teleporting", "ruler_kicking", "ruler_dashing", "ruler_thundering")) {
			// Each flag alone, with the target 3 away, must stop every action on that tick.
			fight(3).putBoolean(flag, true);
			actions.clear();
			run(1);
			assertEquals(List.of(), actions, flag);
		}
	}

	@Test
	void clientConsumesASyncedAnimationOnceAndPlaysItOnTheProcedureController() {
		fight(3);
		ruler.getEntityData().set(RulerOfTheLandEntity.ANIMATION, "kick");
		// Posting one pre-tick event moves "kick" into the controller and resets ANIMATION to
		// "undefined". A second post starts nothing new.
		NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(ruler));
		assertEquals("undefined", ruler.getSyncedAnimation());
		AnimationController<?> controller = ruler.getAnimatableInstanceCache().getManagerForId(ruler.getId()).getAnimationControllers().get("procedure");
		RawAnimation playing = controller.getCurrentRawAnimation();
		assertEquals(RawAnimation.begin().thenPlay("kick").thenLoop("idle"), playing);
		NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(ruler));
		assertSame(playing, controller.getCurrentRawAnimation());
	}

	@Test
	@SuppressWarnings("unchecked")
	void rulerRendererTakesPathsFromTheBakedCacheAndTextureFromTheEntity() {
		fight(3);
		GeoEntityRenderer<RulerOfTheLandEntity> renderer = (GeoEntityRenderer<RulerOfTheLandEntity>) EntityRenderers
				.createEntityRenderers(new EntityRendererProvider.Context()).get(TwilightEndgameModEntities.RULER_OF_THE_LAND.get());
		List<RenderType> drawn = new ArrayList<>();
		renderer.render(ruler, 0, 0, new PoseStack(), recordingBuffers(drawn), 0);
		// The texture comes from the entity's TEXTURE value, "rulerboss", under textures/entities.
		assertEquals(List.of(RenderType.entityCutoutNoCull(id("textures/entities/rulerboss.png"))), drawn);
		assertPrefersBaked(GeckoLibCache.getBakedModels(), "geo/entity/rulerboss.geo.json", "geo/rulerboss.geo.json", () -> renderer.getGeoModel().getModelResource(ruler));
	}

	@Test
	void trophyDrawsTheIconOnlyInTheGuiWithAnInstancePerContext() {
		RulerTrophyItem trophy = (RulerTrophyItem) TwilightEndgameModItems.RULER_TROPHY.get();
		RulerTrophyItemRenderer renderer = trophyRenderer(trophy);
		ItemStack stack = new ItemStack(trophy);
		RenderType translucent = RenderType.entityTranslucent(id("textures/item/ruler.png"));
		for (ItemDisplayContext context : List.of(ItemDisplayContext.GUI, ItemDisplayContext.GROUND)) {
			boolean gui = context == ItemDisplayContext.GUI;
			List<RenderType> drawn = new ArrayList<>();
			Minecraft.getInstance().getItemRenderer().drawnModels.clear();
			renderer.renderByItem(stack, context, new PoseStack(), recordingBuffers(drawn), 0, 0);
			assertEquals(gui, trophy.renderingInGui);
			assertEquals(gui ? List.of(Sheets.translucentCullBlockSheet(), translucent) : List.of(translucent), drawn);
			assertEquals(gui ? List.of(Minecraft.getInstance().getModelManager().getModel(TrophyIconModelRegistry.RULER_TROPHY_ICON)) : List.of(),
					Minecraft.getInstance().getItemRenderer().drawnModels);
			// Each display context gets its own GeckoLib instance. The controller stops in GUI,
			// leaving no current animation, and loops idle elsewhere.
			long id = GeoItem.getId(stack) * 31 + context.ordinal();
			assertEquals(id, renderer.getInstanceId(trophy));
			assertEquals(gui ? null : RawAnimation.begin().thenLoop("idle"), trophy.getAnimatableInstanceCache().getManagerForId(id).getAnimationControllers().get("controller").getCurrentRawAnimation());
		}
		assertPrefersBaked(GeckoLibCache.getBakedAnimations(), "animations/item/rulertrophy.animation.json", "animations/rulertrophy.animation.json",
				() -> renderer.getGeoModel().getAnimationResource(trophy));
	}

	@Test
	void trophyIconModelIsRegisteredAndLoadedWithItsGuiTransform() {
		// The icon model carries a GUI scale of 0.8, and an unregistered id gives a different
		// model.
		assertEquals(0.8f, Minecraft.getInstance().getModelManager().getModel(TrophyIconModelRegistry.RULER_TROPHY_ICON).getTransforms().gui.scale.x(), 1.0E-6);
		assertNotSame(Minecraft.getInstance().getModelManager().getModel(TrophyIconModelRegistry.RULER_TROPHY_ICON),
				Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(id("item/not_registered"))));
	}

	@Test
	void swordItemIsASword() {
		assertInstanceOf(SwordItem.class, TwilightEndgameModItems.RULER_OF_THE_LAND_SWORD.get());
	}

	@Test
	void spawnEggSpawnsTheRuler() {
		Player user = add(plateau(), new Player(level), 0, 64, 0);
		((DeferredSpawnEggItem) TwilightEndgameModItems.RULER_OF_THE_LAND_SPAWN_EGG.get()).useOn(new UseOnContext(user, new BlockPos(4, 63, 4)));
		// Clicking block (4, 63, 4) spawns the ruler one block up at the block centre, at x 4.5
		// and y 64.
		assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof RulerOfTheLandEntity && e.getX() == 4.5 && e.getY() == 64));
	}

	@Test
	void queuedServerWorkRunsOnceThatManyTicksLater() {
		int[] runs = { 0 };
		plateau();
		// The count of 3 drops by one on each server tick. The action runs on the tick it reaches
		// 0 and is then dropped from the queue, so later ticks do not run it again.
		TwilightEndgameMod.queueServerWork(3, () -> runs[0]++);
		level.tick();
		level.tick();
		assertEquals(0, runs[0]);
		level.tick();
		assertEquals(1, runs[0]);
		level.tick();
		level.tick();
		assertEquals(1, runs[0]);
	}
}
