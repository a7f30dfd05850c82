package com.tortalor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Map;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Resolves the registry path of each chest's block, item and menu before any
 * registration happens.
 * <p>
 * Every chest needs one path in the {@code tortalor} namespace, but some of
 * those paths can already belong to something from another mod. Registering
 * over an entry we don't own would break that content, so taken paths move to
 * the next free one instead.
 * <p>
 * Each resolved id is saved to {@code config/tortalor-ids.properties}, so
 * the chests keep their ids between launches.
 */
public final class ChestIds {
	/**
	 * Logs under the mod id rather than the class name.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(TortaLor.MOD_ID);

	/** Highest numeric suffix tried for an alternative path. */
	public static final int MAX_SUFFIX = 5;

	/**
	 * Filled only by resolveAll, so path() and id() return null for every tier until it has run.
	 */
	private static final Map<ChestTier, String> PATHS = new EnumMap<>(ChestTier.class);

	private ChestIds() {
	}

	/**
	 * Resolves an id for every chest tier and writes down anything new. Must run
	 * before any of these entries are registered.
	 */
	public static void resolveAll() {
		Path file = FabricLoader.getInstance().getConfigDir().resolve(TortaLor.MOD_ID + "-ids.properties");
		Properties saved = new Properties();
		if (Files.exists(file)) {
			try (InputStream in = Files.newInputStream(file)) {
				saved.load(in);
			} catch (IOException e) {
				// A failed read leaves saved empty, so every tier is resolved afresh and the file
				// is rewritten.
				LOGGER.warn("Could not read {}", file, e);
			}
		}

		boolean changed = false;
		for (ChestTier tier : ChestTier.values()) {
			String path = saved.getProperty(tier.id());
			// A saved value is used only if it is the default path or a numbered alternative of
			// it; anything else is replaced.
			if (path != null && isKnownPath(tier, path)) {
				// A saved path that is still free is kept even if a lower alternative has since
				// become free, so ids stay stable across launches.
				if (!isFree(path) && !isOurs(path)) {
					// Happens when another mod now uses a path that used to be ours.
					String moved = firstFree(tier);
					LOGGER.warn("Id {}:{} is taken by another mod, {} chest moves to {}:{}",
							TortaLor.MOD_ID, path, tier.id(), TortaLor.MOD_ID, moved);
					path = moved;
					saved.setProperty(tier.id(), path);
					changed = true;
				}
			} else {
				// Missing or unrecognised entries get the first free path, which is then saved.
				path = firstFree(tier);
				saved.setProperty(tier.id(), path);
				changed = true;
			}
			PATHS.put(tier, path);
		}

		// The file is only written when an entry was added or moved; a failed write just logs, and
		// the same resolution repeats next launch.
		if (changed) {
			try (OutputStream out = Files.newOutputStream(file)) {
				saved.store(out, "Tiered Chests registry ids (tier = id path in the " + TortaLor.MOD_ID + " namespace)");
			} catch (IOException e) {
				LOGGER.warn("Could not write {}", file, e);
			}
		}
	}

	/** The resolved id path of a tier, for example {@code iron_chest} or {@code iron_chest_2}. */
	public static String path(ChestTier tier) {
		return PATHS.get(tier);
	}

	/** The resolved block id of a tier. */
	public static Identifier id(ChestTier tier) {
		return TortaLor.id(path(tier));
	}

	private static boolean isKnownPath(ChestTier tier, String path) {
		if (path.equals(tier.blockName())) {
			return true;
		}
		// Alternatives start at 2, e.g. iron_chest_2 up to iron_chest_5, giving four fallbacks
		// after the default.
		for (int n = 2; n <= MAX_SUFFIX; n++) {
			if (path.equals(tier.blockName() + "_" + n)) {
				return true;
			}
		}
		return false;
	}

	private static String firstFree(ChestTier tier) {
		String path = tier.blockName();
		if (isFree(path)) {
			return path;
		}
		for (int n = 2; n <= MAX_SUFFIX; n++) {
			String candidate = tier.blockName() + "_" + n;
			if (isFree(candidate)) {
				LOGGER.warn("Id {}:{} is taken by another mod, {} chest uses {}:{}",
						TortaLor.MOD_ID, path, tier.id(), TortaLor.MOD_ID, candidate);
				return candidate;
			}
		}
		// With all five paths taken, initialization stops here rather than registering over
		// another mod's entry.
		throw new IllegalStateException("No free id for the " + tier.id() + " chest in the " + TortaLor.MOD_ID + " namespace");
	}

	/** A path is only free when no block, item or menu type uses it. */
	private static boolean isFree(String path) {
		// Block, item and menu all share the tier's path, so it must be unused in all three
		// registries.
		var id = TortaLor.id(path);
		return !BuiltInRegistries.BLOCK.containsKey(id)
				&& !BuiltInRegistries.ITEM.containsKey(id)
				&& !BuiltInRegistries.MENU.containsKey(id);
	}

	/**
	 * Only sees tiers resolved earlier in the current run.
	 */
	private static boolean isOurs(String path) {
		return PATHS.containsValue(path);
	}
}
