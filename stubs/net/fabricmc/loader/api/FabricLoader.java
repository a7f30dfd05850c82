// Stands in for Fabric Loader.
package net.fabricmc.loader.api;

import java.io.*;
import java.nio.file.*;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	public static FabricLoader getInstance() { return INSTANCE; }
	/**
	 * Working directory here, not game directory.
	 */
	public Path getConfigDir() {
		try { return Files.createDirectories(Path.of("config")); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
