/*
 * JUnit tests that start the mod once and then check id resolution and registration, chest
 * placement and facing, menu opening and slot layout, the shared lid, shift-click moves, save and
 * load, loot injection, rendering and screen drawing. start() writes a saved ids file and occupies
 * some registry paths before the main and client initializers run, so several chests must settle
 * on other ids. Registries and the ids file are static state shared by all tests, while each test
 * instance gets a new Player.
 */
package com.tortalor;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import com.tortalor.client.TortaLorClient;

import java.awt.image.BufferedImage;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.fabric.api.loot.v3.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JobsTest {
	/**
	 * Both place and use work at this single position.
	 */
	private static final BlockPos POS = new BlockPos(0, 64, 0);
	/**
	 * A path relative to the working directory, matching the config folder that
	 * FabricLoader.getConfigDir gives here.
	 */
	private static final Path IDS = Path.of("config", "tortalor-ids.properties");
	/**
	 * use() reads this player's containerMenu after the server side opens a menu.
	 */
	private final Player player = new Player();

	private static void otherModBlock(String path) {
		// Claims a path in the mod's namespace with a plain block; the first test expects the gold
		// chest to move to gold_chest_2 because of this.
		Registry.register(BuiltInRegistries.BLOCK, TortaLor.id(path), new Block(BlockBehaviour.Properties.of()));
	}

	@BeforeAll
	static void start() throws Exception {
		// Saved: a free alternative, one another mod now holds, an unknown value.
		Files.createDirectories(IDS.getParent());
		// Per the first test, lapis keeps lapis_chest_3, amethyst falls back to amethyst_chest,
		// and diamond_chest_9 is not kept: diamond ends at diamond_chest_2, since a menu holds
		// diamond_chest.
		Files.writeString(IDS, "lapis=lapis_chest_3\namethyst=amethyst_chest_2\ndiamond=diamond_chest_9\n");
		// The three claims sit in different registries (block, item and menu), and the expected
		// ids show that a path counts as taken whichever registry holds it.
		otherModBlock("gold_chest");
		Registry.register(BuiltInRegistries.ITEM, TortaLor.id("amethyst_chest_2"), new Item(new Item.Properties()));
		Registry.register(BuiltInRegistries.MENU, TortaLor.id("diamond_chest"), new MenuType<TieredChestMenu>((id, inventory) -> null, FeatureFlagSet.of()));
		// Main runs before client; the client side registers the screens and the renderer that
		// later tests look up.
		new TortaLor().onInitialize();
		new TortaLorClient().onInitializeClient();
	}

	@Test
	void chestsTakeFreeIdsAndEverythingRegistersUnderItsId() throws Exception {
		Properties saved = new Properties();
		saved.load(Files.newBufferedReader(IDS));
		// Indexed by tier ordinal, so this order must follow ChestTier's declaration order.
		String[] paths = {"iron_chest", "gold_chest_2", "lapis_chest_3", "amethyst_chest", "diamond_chest_2", "obsidian_chest"};
		for (ChestTier tier : ChestTier.values()) {
			Identifier id = TortaLor.id(paths[tier.ordinal()]);
			// The resolved path is written back to the ids file under the tier's id.
			assertEquals(id.path(), saved.getProperty(tier.id()));
			assertSame(ModBlocks.block(tier), BuiltInRegistries.BLOCK.get(id));
			assertSame(ModBlocks.item(tier), BuiltInRegistries.ITEM.get(id));
			assertSame(ModMenuTypes.get(tier), BuiltInRegistries.MENU.get(id));
			// Each tier also registers an item named after its id plus _component.
			assertNotNull(BuiltInRegistries.ITEM.get(TortaLor.id(tier.id() + "_component")));
		}
		assertSame(ModBlockEntities.TIERED_CHEST, BuiltInRegistries.BLOCK_ENTITY_TYPE.get(TortaLor.id("tiered_chest")));
		assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.get(TortaLor.id(TortaLor.MOD_ID)));

		// With all five obsidian paths taken, start-up stops.
		for (int n = 2; n <= ChestIds.MAX_SUFFIX; n++) {
			// Together with the mod's own obsidian_chest, this fills all five paths the existing
			// comment counts, the base path and suffixes 2 to MAX_SUFFIX.
			otherModBlock("obsidian_chest_" + n);
		}
		Files.writeString(IDS, "obsidian=obsidian_box\n");
		assertThrows(IllegalStateException.class, ChestIds::resolveAll);
	}

	/** Places the tier's chest as a player looking the given way does. */
	private static TieredChestBlockEntity place(Level level, ChestTier tier, Direction look) {
		// Flag 3 updates neighbours and clients. The cast on the next line needs setBlock to have
		// created the block entity.
		level.setBlock(POS, ModBlocks.block(tier).getStateForPlacement(new BlockPlaceContext(look)), 3);
		return (TieredChestBlockEntity) level.getBlockEntity(POS);
	}

	private TieredChestMenu use(Level level) {
		// Goes to TieredChestBlock.useWithoutItem, which opens a menu only on a level that is not
		// client-side, so callers pass new Level(false).
		level.getBlockState(POS).useWithoutItem(level, player, new BlockHitResult(POS));
		return (TieredChestMenu) player.containerMenu;
	}

	private static float lidAfterTicks(Level level, TieredChestBlockEntity chest, int ticks) {
		// Only client levels tick the lid. Each tick moves it by the lid controller's step, and
		// partialTick 1.0 reads the value after the last tick.
		for (int tick = 0; tick < ticks; tick++) {
			level.tick();
		}
		return chest.getOpenNess(1.0F);
	}

	@Test
	void placedChestFacesThePlayerAndHoldsItsTiersSlots() {
		// Looking EAST places a chest facing WEST. DIAMOND's expected size is 7 * 18 = 126.
		TieredChestBlockEntity chest = place(new Level(false), ChestTier.DIAMOND, Direction.EAST);
		assertEquals(Direction.WEST, chest.getBlockState().getValue(TieredChestBlock.FACING));
		assertEquals(ChestTier.DIAMOND, chest.tier());
		assertEquals(7 * 18, chest.getContainerSize());
	}

	@Test
	void usingOpensTheTiersMenuOnTheServerUntilTheChestIsBroken() {
		Level level = new Level(false);
		place(level, ChestTier.GOLD, Direction.EAST);
		TieredChestMenu menu = use(level);
		assertEquals(ChestTier.GOLD, menu.tier());
		// 54 chest slots come first, then 36 player slots, so index 53 is the last chest slot and
		// 89 the last player slot.
		assertEquals(54 + 36, menu.slots.size());
		// Slot 53 is column 8 of row 5 in a 9-wide grid: x = 8 + 8 * 18 = 152 and y = 18 + 5 * 18
		// = 108.
		assertEquals(8 + 8 * 18, menu.slots.get(53).x);
		assertEquals(18 + 5 * 18, menu.slots.get(53).y);
		assertEquals(197, menu.slots.get(89).y);
		assertTrue(menu.stillValid(player));
		// Once the block at POS is gone, stillValid must turn false for the open menu.
		level.removeBlock(POS, false);
		assertFalse(menu.stillValid(player));
	}

	@Test
	void theLidOpensWhileAnyPlayerHasTheChestOpen() {
		// A client-side level, so the block's ticker runs. Opening through the entity directly
		// avoids useWithoutItem's server-only check.
		Level level = new Level(true);
		TieredChestBlockEntity chest = place(level, ChestTier.IRON, Direction.EAST);
		Player second = new Player();
		player.openMenu(chest);
		second.openMenu(chest);
		// The count goes from 2 to 1, still above 0, so the lid keeps opening. Ten steps of 0.1
		// bring it to 1.0.
		player.containerMenu.removed(player);
		assertEquals(1.0F, lidAfterTicks(level, chest, 10), 1.0E-6F);
		// The count reaches 0, and ten more ticks bring the lid back to 0.0.
		second.containerMenu.removed(second);
		assertEquals(0.0F, lidAfterTicks(level, chest, 10), 1.0E-6F);
	}

	@Test
	void shiftClickMovesBetweenChestAndInventory() {
		Level level = new Level(false);
		TieredChestBlockEntity chest = place(level, ChestTier.IRON, Direction.EAST);
		TieredChestMenu menu = use(level);

		// Chest to hotbar first; into the chest, a like stack before the first empty slot.
		chest.setItem(0, new ItemStack(ModItems.IRON_COMPONENT, 10));
		// With iron's 36 chest slots, the stack from chest slot 0 lands in the last hotbar slot,
		// player inventory index 8.
		assertEquals(10, menu.quickMoveStack(player, 0).getCount());
		assertEquals(10, player.getInventory().getItem(8).getCount());
		chest.setItem(3, new ItemStack(ModItems.IRON_COMPONENT, 5));
		// 36 + 27 + 8 is the menu index of hotbar slot 8. Its 10 items merge with the 5 in chest
		// slot 3 rather than going to empty slot 0, making 15.
		menu.quickMoveStack(player, 36 + 27 + 8);
		assertEquals(15, chest.getItem(3).getCount());
		assertTrue(chest.getItem(0).isEmpty());
		// A full chest takes nothing; an empty slot moves nothing.
		for (int slot = 0; slot < 36; slot++) {
			// Full 64-item stacks in all 36 iron slots leave no room to merge or place anything.
			chest.setItem(slot, new ItemStack(ModItems.GOLD_COMPONENT, 64));
		}
		player.getInventory().setItem(9, new ItemStack(ModItems.IRON_COMPONENT, 7));
		// Menu index 36 is player inventory slot 9, the first main slot. Its 7 items find no room,
		// so the call returns empty and they stay put.
		assertTrue(menu.quickMoveStack(player, 36).isEmpty());
		assertEquals(7, player.getInventory().getItem(9).getCount());
		// Index 37 is inventory slot 10, which is empty, so nothing moves.
		assertTrue(menu.quickMoveStack(player, 37).isEmpty());
	}

	@Test
	void contentsSurviveSaveAndLoad() {
		TieredChestBlockEntity chest = place(new Level(false), ChestTier.LAPIS, Direction.EAST);
		chest.setItem(5, new ItemStack(ModItems.LAPIS_COMPONENT, 7));
		ValueOutput output = new ValueOutput(new JsonObject());
		// saveAdditional and loadAdditional are protected; this test can call them because it is
		// in the same package.
		chest.saveAdditional(output);

		// A fresh chest of the same tier, so its list matches the saved size.
		TieredChestBlockEntity loaded = place(new Level(false), ChestTier.LAPIS, Direction.EAST);
		loaded.loadAdditional(new ValueInput(output.json()));
		assertSame(ModItems.LAPIS_COMPONENT, loaded.getItem(5).getItem());
		assertEquals(7, loaded.getItem(5).getCount());
	}

	@Test
	void listedLootTablesGainAPoolPerInjection() {
		for (String table : new String[]{"pillager_outpost", "spawn_bonus_chest"}) {
			LootTable.Builder builder = new LootTable.Builder();
			// Only the listener registered during start() runs, and each injection adds one pool
			// whose first entry names an injected table.
			LootTableEvents.MODIFY.invoke(ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("chests/" + table)),
					builder, LootTableSource.VANILLA, new HolderLookup.Provider());
			// pillager_outpost gains iron_30 and then gold_20 in that order; spawn_bonus_chest
			// gains nothing.
			assertEquals(table.equals("pillager_outpost") ? List.of(TortaLor.id("injected/iron_30"), TortaLor.id("injected/gold_20")) : List.of(),
					builder.pools.stream().map(pool -> pool.entries.get(0).contents().location()).toList());
		}
	}

	@Test
	void rendererDrawsTheTiersSkinTurnedToTheChestWithAnEasedLid() {
		// Uses the provider that the client initializer registered for TIERED_CHEST.
		BlockEntityRenderer<TieredChestBlockEntity, BlockEntityRenderState> renderer = BlockEntityRenderers.create(ModBlockEntities.TIERED_CHEST, new BlockEntityRendererProvider.Context());
		// Looking north places a chest facing south, drawn unturned; looking east, one turned to the west.
		for (Direction look : new Direction[]{Direction.NORTH, Direction.EAST}) {
			Level level = new Level(true);
			TieredChestBlockEntity chest = place(level, ChestTier.OBSIDIAN, look);
			// Event 1 with count 1 opens the lid with no player. Five ticks give a raw 0.5, and 1
			// - (1 - 0.5)^3 = 0.875, the eased value the collector expects.
			level.blockEvent(POS, chest.getBlockState().getBlock(), 1, 1);
			lidAfterTicks(level, chest, 5);
			BlockEntityRenderState state = renderer.createRenderState();
			renderer.extractRenderState(chest, state, 1.0F, null, null);
			List<Vector3f> fronts = new ArrayList<>();
			// The collector takes each submitted model. Passing the model's front (0, 0, 1)
			// through the pose matrix shows how the chest is turned.
			renderer.submit(state, new PoseStack(), (model, openness, poseStack, texture, light, overlay, color) -> {
				assertEquals(TortaLor.id("textures/block/obsidian.png"), texture);
				assertEquals(0.875F, openness, 1.0E-5F);
				fronts.add(poseStack.pose().transformDirection(new Vector3f(0, 0, 1)));
			}, null);
			// A chest facing SOUTH keeps the front (0, 0, 1); a chest facing WEST turns it to (-1,
			// 0, 0).
			assertEquals(look == Direction.NORTH ? 0 : -1, fronts.get(0).x, 1.0E-5F);
			assertEquals(look == Direction.NORTH ? 1 : 0, fronts.get(0).z, 1.0E-5F);
		}
	}

	@Test
	void screensDrawTheirPanelsWithAPlateBehindEverySlot() {
		for (ChestTier tier : new ChestTier[]{ChestTier.IRON, ChestTier.DIAMOND}) {
			// The panel is centred in a 427 by 240 canvas. For example, a 176-wide panel gets left
			// = (427 - 176) / 2 = 125.
			BufferedImage image = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
			var screen = MenuScreens.create(ModMenuTypes.get(tier), 1, player.getInventory(), Component.translatable("chest"));
			screen.init(427, 240);
			screen.extractBackground(new GuiGraphicsExtractor(image), 0, 0, 0.0F);
			// Repeats the centring in AbstractContainerScreen.init, integer division included.
			int left = (427 - tier.guiWidth()) / 2;
			int top = (240 - tier.guiHeight()) / 2;
			int bottom = top + tier.guiHeight() - 1;
			// The 176-wide inventory panel is centred within the chest panel, which may be wider.
			int inventoryLeft = left + (tier.guiWidth() - 176) / 2;
			// The chest panel's corner, then the bottom corners of a centred 176-pixel inventory panel.
			assertEquals(0xFF000000, image.getRGB(left, top));
			assertEquals(0xFF000000, image.getRGB(inventoryLeft, bottom));
			assertEquals(0xFF000000, image.getRGB(inventoryLeft + 175, bottom));
			// A fresh menu of the same tier gives the slot positions the screen drew.
			for (Slot slot : ModMenuTypes.get(tier).create(1, player.getInventory()).slots) {
				// Slot positions are relative to the panel, hence left + slot.x. Each slot needs
				// one colour at the pixel diagonally above-left of its corner and another 8 pixels
				// in.
				assertEquals(0xFF373737, image.getRGB(left + slot.x - 1, top + slot.y - 1));
				assertEquals(0xFF8B8B8B, image.getRGB(left + slot.x + 8, top + slot.y + 8));
			}
		}
	}
}
