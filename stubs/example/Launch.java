// The host's part, as an example: loads the mod as Fabric Loader does and plays each tier on stand-in levels.
package example;

import com.google.gson.*;
import com.mojang.blaze3d.vertex.PoseStack;
import com.tortalor.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.URL;
import java.util.*;
import javax.imageio.ImageIO;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.loot.v3.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.*;
import org.joml.Vector3f;

public final class Launch {
	public static void main(String[] args) throws Exception {
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(Launch.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(url.openStream())) {
				mods.add(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints"));
			}
		}
		for (String side : new String[]{"main", "client"}) {
			for (JsonObject entrypoints : mods) {
				// A mod without an entrypoints object, or without this side's array, throws
				// NullPointerException here; Fabric Loader treats those as having no entrypoints.
				for (JsonElement entrypoint : entrypoints.getAsJsonArray(side)) {
					// Only plain class names work here. Fabric Loader also accepts adapter objects
					// and Class::member references, which fail here in getAsString or
					// Class.forName.
					Object initializer = Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
					if (initializer instanceof ModInitializer main) {
						main.onInitialize();
					} else {
						((ClientModInitializer) initializer).onInitializeClient();
					}
				}
			}
		}

		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(TortaLor.id(TortaLor.MOD_ID));
		System.out.println("Creative tab " + tab.getDisplayName().key() + ", icon " + BuiltInRegistries.ITEM.getKey(tab.getIconItem().getItem())
				+ ", items " + tab.getDisplayItems().stream().map(BuiltInRegistries.ITEM::getKey).toList());
		for (String table : new String[]{"pillager_outpost", "end_city_treasure", "spawn_bonus_chest"}) {
			LootTable.Builder builder = new LootTable.Builder();
			LootTableEvents.MODIFY.invoke(ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("chests/" + table)),
					builder, LootTableSource.VANILLA, new HolderLookup.Provider());
			System.out.println("Loot table chests/" + table + " gains " + builder.pools.stream().map(pool -> pool.entries.get(0).contents().location()).toList());
		}

		BlockPos pos = new BlockPos(0, 64, 0);
		BlockEntityRenderer<TieredChestBlockEntity, BlockEntityRenderState> renderer = BlockEntityRenderers.create(ModBlockEntities.TIERED_CHEST, new BlockEntityRendererProvider.Context());
		for (ChestTier tier : ChestTier.values()) {
			// Place, use, shift-click three stacks into the chest and one back, close; then the client side.
			Level level = new Level(false);
			Player player = new Player();
			level.setBlock(pos, ModBlocks.block(tier).getStateForPlacement(new BlockPlaceContext(Direction.EAST)), 3);
			level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(pos));
			for (int slot = 0; slot < 3; slot++) {
				player.getInventory().setItem(slot, new ItemStack(ModItems.all().get(slot), 10 * (slot + 1)));
				player.containerMenu.quickMoveStack(player, tier.slots() + 27 + slot);
			}
			player.containerMenu.quickMoveStack(player, 0);
			player.containerMenu.removed(player);
			System.out.println(tier.id() + " chest " + ChestIds.id(tier) + ": menu of " + player.containerMenu.slots.size() + " slots, chest holds "
					+ contents((Container) level.getBlockEntity(pos)) + ", player holds " + contents(player.getInventory()));

			Level client = new Level(true);
			client.setBlock(pos, level.getBlockState(pos), 3);
			TieredChestBlockEntity chest = (TieredChestBlockEntity) client.getBlockEntity(pos);
			client.blockEvent(pos, ModBlocks.block(tier), 1, 1);
			for (int tick = 0; tick < 5; tick++) {
				client.tick();
			}
			BlockEntityRenderState state = renderer.createRenderState();
			renderer.extractRenderState(chest, state, 1.0F, null, null);
			renderer.submit(state, new PoseStack(), (model, openness, poseStack, texture, light, overlay, color) -> System.out.printf(
					"  drawn with %s (%s), lid %.3f, model front %s; screen in target/screens%n", texture, Launch.class.getClassLoader().getResource("assets/tortalor/" + texture.path()) != null
							? "on the class path" : "MISSING", openness, poseStack.pose().transformDirection(new Vector3f(0, 0, 1)).toString(java.text.NumberFormat.getIntegerInstance())), null);

			BufferedImage image = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
			var screen = MenuScreens.create(ModMenuTypes.get(tier), 1, player.getInventory(), chest.getDisplayName());
			screen.init(image.getWidth(), image.getHeight());
			screen.extractBackground(new GuiGraphicsExtractor(image), 0, 0, 0.0F);
			File png = new File("target/screens/" + tier.id() + ".png");
			png.getParentFile().mkdirs();
			ImageIO.write(image, "png", png);
		}
	}

	private static List<String> contents(Container container) {
		return java.util.stream.IntStream.range(0, container.getContainerSize()).mapToObj(container::getItem).filter(stack -> !stack.isEmpty())
				.map(stack -> stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem())).toList();
	}
}
