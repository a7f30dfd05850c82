package com.tortalor;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ChestPlayTest {
	private static final BlockPos POS = new BlockPos(0, 64, 0);
	private final Player player = new Player();

	@BeforeAll
	static void start() {
		new TortaLor().onInitialize();
	}

	/** Places the tier's chest as a player looking east does. */
	private static TieredChestBlockEntity place(Level level, ChestTier tier) {
		level.setBlock(POS, ModBlocks.block(tier).getStateForPlacement(new BlockPlaceContext(Direction.EAST)), 3);
		return (TieredChestBlockEntity) level.getBlockEntity(POS);
	}

	private TieredChestMenu use(Level level) {
		level.getBlockState(POS).useWithoutItem(level, player, new BlockHitResult(POS));
		return (TieredChestMenu) player.containerMenu;
	}

	@Test
	void placedChestFacesThePlayerAndHoldsItsTiersSlots() {
		TieredChestBlockEntity chest = place(new Level(false), ChestTier.DIAMOND);
		assertEquals(Direction.WEST, chest.getBlockState().getValue(TieredChestBlock.FACING));
		assertEquals(ChestTier.DIAMOND, chest.tier());
		assertEquals(7 * 18, chest.getContainerSize());
	}

	@Test
	void usingOpensTheTiersMenuOnTheServerUntilTheChestIsBroken() {
		Level client = new Level(true);
		place(client, ChestTier.GOLD);
		assertNull(use(client));

		Level level = new Level(false);
		place(level, ChestTier.GOLD);
		TieredChestMenu menu = use(level);
		assertEquals(ChestTier.GOLD, menu.tier());
		assertEquals(54 + 36, menu.slots.size());
		assertEquals(8 + 8 * 18, menu.slots.get(53).x);
		assertEquals(18 + 5 * 18, menu.slots.get(53).y);
		assertEquals(139, menu.slots.get(54).y);
		assertEquals(197, menu.slots.get(89).y);
		assertTrue(menu.stillValid(player));
		level.removeBlock(POS, false);
		assertFalse(menu.stillValid(player));
	}

	@Test
	void theLidOpensWhileAnyPlayerHasTheChestOpen() {
		Level level = new Level(true);
		TieredChestBlockEntity chest = place(level, ChestTier.IRON);
		Player second = new Player();
		player.openMenu(chest);
		second.openMenu(chest);
		for (int tick = 0; tick < 10; tick++) {
			level.tick();
		}
		assertEquals(1.0F, chest.getOpenNess(1.0F), 1.0E-6F);
		player.containerMenu.removed(player);
		level.tick();
		assertEquals(1.0F, chest.getOpenNess(1.0F), 1.0E-6F);
		second.containerMenu.removed(second);
		for (int tick = 0; tick < 10; tick++) {
			level.tick();
		}
		assertEquals(0.0F, chest.getOpenNess(1.0F), 1.0E-6F);
	}

	@Test
	void shiftClickMovesBetweenChestAndInventory() {
		Level level = new Level(false);
		TieredChestBlockEntity chest = place(level, ChestTier.IRON);
		TieredChestMenu menu = use(level);

		// From the chest, the last hotbar slot fills first.
		chest.setItem(0, new ItemStack(ModItems.IRON_COMPONENT, 10));
		assertEquals(10, menu.quickMoveStack(player, 0).getCount());
		assertEquals(10, player.getInventory().getItem(8).getCount());

		// Into the chest, a like stack takes it before the first empty slot.
		chest.setItem(3, new ItemStack(ModItems.IRON_COMPONENT, 5));
		menu.quickMoveStack(player, 36 + 27 + 8);
		assertEquals(15, chest.getItem(3).getCount());
		assertTrue(chest.getItem(0).isEmpty());

		// A full chest takes nothing, and an empty slot moves nothing.
		for (int slot = 0; slot < 36; slot++) {
			chest.setItem(slot, new ItemStack(ModItems.GOLD_COMPONENT, 64));
		}
		player.getInventory().setItem(9, new ItemStack(ModItems.IRON_COMPONENT, 7));
		assertTrue(menu.quickMoveStack(player, 36).isEmpty());
		assertEquals(7, player.getInventory().getItem(9).getCount());
		assertTrue(menu.quickMoveStack(player, 37).isEmpty());
	}

	@Test
	void contentsSurviveSaveAndLoad() {
		TieredChestBlockEntity chest = place(new Level(false), ChestTier.LAPIS);
		chest.setItem(5, new ItemStack(ModItems.LAPIS_COMPONENT, 7));
		ValueOutput output = new ValueOutput(new JsonObject());
		chest.saveAdditional(output);

		TieredChestBlockEntity loaded = place(new Level(false), ChestTier.LAPIS);
		loaded.loadAdditional(new ValueInput(output.json()));
		assertSame(ModItems.LAPIS_COMPONENT, loaded.getItem(5).getItem());
		assertEquals(7, loaded.getItem(5).getCount());
	}
}
