// Stands in for Minecraft's block behaviour.
package net.minecraft.world.level.block.state;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	protected final Properties properties;
	/**
	 * No id check here; Minecraft throws when Properties lack an id.
	 */
	protected BlockBehaviour(Properties properties) { this.properties = properties; }
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) { return InteractionResult.PASS; }
	protected boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) { return false; }
	public static class Properties {
		public float destroyTime;
		public SoundType soundType;
		public boolean canOcclude = true;
		public String descriptionId;
		public Optional<ResourceKey<LootTable>> drops = Optional.empty();
		public ResourceKey<Block> id;
		public boolean requiresCorrectToolForDrops;
		public static Properties of() { return new Properties(); }
		/**
		 * Sets only destroyTime; Minecraft also sets explosion resistance to the same value.
		 */
		public Properties strength(float strength) { destroyTime = strength; return this; }
		public Properties sound(SoundType soundType) { this.soundType = soundType; return this; }
		public Properties noOcclusion() { canOcclude = false; return this; }
		public Properties overrideDescription(String descriptionId) { this.descriptionId = descriptionId; return this; }
		public Properties overrideLootTable(Optional<ResourceKey<LootTable>> drops) { this.drops = drops; return this; }
		public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }
		public Properties requiresCorrectToolForDrops() { requiresCorrectToolForDrops = true; return this; }
	}
}
