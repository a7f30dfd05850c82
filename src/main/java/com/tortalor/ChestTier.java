package com.tortalor;

/**
 * Everything that distinguishes the chests from each other.
 */
public enum ChestTier {
	// id, texture number, rows, columns, hardness, needs pickaxe
	IRON("iron", 2, 4, 9, 3.0F, false),
	/**
	 * Slots are rows times columns, e.g. gold 6 × 9 = 54 and obsidian 11 × 18 = 198.
	 */
	GOLD("gold", 3, 6, 9, 3.0F, false),
	LAPIS("lapis", 4, 8, 9, 3.0F, false),
	AMETHYST("amethyst", 7, 10, 9, 3.5F, false),
	DIAMOND("diamond", 9, 7, 18, 5.0F, false),
	// Harder than the others, and drops only when mined with the correct tool.
	OBSIDIAN("obsidian", 10, 11, 18, 25.0F, true);

	/** Width in pixels of the player inventory panel. */
	public static final int INVENTORY_WIDTH = 176;

	private final String id;
	private final int textureNumber;
	private final int rows;
	private final int columns;
	private final float hardness;
	private final boolean needsPickaxe;

	ChestTier(String id, int textureNumber, int rows, int columns, float hardness, boolean needsPickaxe) {
		this.id = id;
		this.textureNumber = textureNumber;
		this.rows = rows;
		this.columns = columns;
		this.hardness = hardness;
		this.needsPickaxe = needsPickaxe;
	}

	public String id() {
		return id;
	}

	/** Default registry path: the id followed by "_chest". */
	public String blockName() {
		return id + "_chest";
	}

	/** Name of the texture used for this tier. */
	public String textureName() {
		return id;
	}

	public float hardness() {
		return hardness;
	}

	public boolean needsPickaxe() {
		return needsPickaxe;
	}

	public int rows() {
		return rows;
	}

	public int columns() {
		return columns;
	}

	public int slots() {
		return rows * columns;
	}

	/** Whether the chest GUI gets wider than the player inventory. */
	public boolean horizontal() {
		// The player inventory is 9 columns wide, so only the 18-column tiers exceed it.
		return columns > 9;
	}

	/** Width of the chest GUI. */
	public int guiWidth() {
		// 18 px per slot plus 14 px border: 9 columns give 176, matching INVENTORY_WIDTH; 18
		// columns give 338.
		return columns * 18 + 14;
	}

	/** Height of the chest panel without the player inventory part. */
	public int chestPanelHeight() {
		// For example 4 rows give 4 × 18 + 23 = 95.
		return rows * 18 + 23;
	}

	/** Height of the complete GUI. */
	public int guiHeight() {
		// 114 covers the player inventory and borders; 6 rows give 114 + 108 = 222.
		return 114 + rows * 18;
	}
}
