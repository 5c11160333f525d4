/*
 * Runs one command through a temporary command block placed next to the player, using packets sent
 * directly over the connection. run checks the client state and picks a nearby spot with
 * findBlockLocation. It then puts a command block into a free hotbar slot, breaks the spot and
 * places the block there, and writes the command into it through runInCommandBlock. One second
 * later, a second runInCommandBlock issues a setblock that puts back the old block state, rendered
 * as text by blockStateToStringWithProperties. The held slot and the hotbar item are restored
 * before run returns the position.
 */
package de.norradex.util;

import de.norradex.mixin.client.ClientLevelAccessor;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.multiplayer.prediction.BlockStatePredictionHandler;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.network.protocol.game.ServerboundSetCommandBlockPacket;
import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.network.protocol.game.ServerboundUseItemOnPacket;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Tuple;
import net.minecraft.util.Util;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.CommandBlock;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.entity.CommandBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class MiniCommandCorePlaceBlock {
	final Minecraft client;

	public MiniCommandCorePlaceBlock(Minecraft client) {
		this.client = client;
	}

	/**
	 * Every null return comes before the first packet, so a failed check sends nothing; on success
	 * the restore is still pending when the position is returned.
	 */
	public BlockPos run(String command) {
		// Check connection
		ClientPacketListener networkHandler = client.getConnection();

		if (networkHandler == null) {
			return null;
		}

		Connection connection = networkHandler.getConnection();

		// Check player
		LocalPlayer player = client.player;
		ClientLevel world = client.level;

		// hasInfiniteMaterials is required because the inventory change below uses creative-mode
		// slot packets.
		if (player == null || world == null || !player.hasInfiniteMaterials()) {
			return null;
		}

		DimensionType dimensionType = world.dimensionType();

		// Check interactionManager
		MultiPlayerGameMode interactionManager = client.gameMode;
		if (interactionManager == null) {
			return null;
		}


		// Calc block location
		Tuple<@NotNull BlockPos, @NotNull BlockState> pair = this.findBlockLocation();
		// The target must lie at or above minY and below minY + height of the current dimension.
		if (pair == null || pair.getA().getY() < dimensionType.minY() || pair.getA().getY() >= dimensionType.height() + dimensionType.minY()) {
			return null;
		}

		BlockPos position = pair.getA();
		BlockState oldBlockState = pair.getB();

		// Check if we got a free hotbar slot
		int freeHotBarSlot = player.getInventory().getFreeSlot();
		// getFreeSlot may return a main-inventory index above 8, while only 0 to 8 are hotbar
		// slots, and -1 means no slot is free.
		if (freeHotBarSlot == -1 || freeHotBarSlot > 8) {
			return null;
		}

		// Hotbar slots start at index 36 in the inventory menu
		int slot = 36 + freeHotBarSlot;
		int oldSelectedSlot = player.getInventory().getSelectedSlot();
		// A copy of the slot's current stack, sent back at the end to undo the swap.
		ItemStack oldStack = player.getInventory().getItem(freeHotBarSlot).copy();
		ItemStack commandBlock = new ItemStack(Items.COMMAND_BLOCK);

		connection.send(new ServerboundSetCreativeModeSlotPacket(slot, commandBlock));
		// The held slot is switched only when needed, so the command block is in the main hand
		// when the use packet is sent.
		if (oldSelectedSlot != freeHotBarSlot) {
			connection.send(new ServerboundSetCarriedItemPacket(freeHotBarSlot));
		}

		// Place and run command
		try (BlockStatePredictionHandler pendingUpdateManager = ((ClientLevelAccessor) world).getBlockStatePredictionHandler()) {
			// Make sure no block is in the way
			connection.send(new ServerboundPlayerActionPacket(ServerboundPlayerActionPacket.Action.START_DESTROY_BLOCK, position, Direction.UP, pendingUpdateManager.startPredicting().currentSequence() ));

			// Place command block
			connection.send(new ServerboundUseItemOnPacket(InteractionHand.MAIN_HAND, BlockHitResult.miss(new Vec3(position), Direction.UP, position), pendingUpdateManager.startPredicting().currentSequence()));
			// Sent right after the place packet, so the command is written to the block only if
			// the server has handled the placement first.
			this.runInCommandBlock(command, position);
			// The restore runs on a common-pool thread one second later, after run has returned;
			// the command block's own setblock at ~ ~ ~ replaces it with the saved state.
			CompletableFuture.delayedExecutor(1, TimeUnit.SECONDS).execute(() -> this.runInCommandBlock("setblock ~ ~ ~ " + this.blockStateToStringWithProperties(oldBlockState), position));
		}
		// The swap is undone in reverse order: the held slot first, then the hotbar item.
		if (oldSelectedSlot != freeHotBarSlot) {
			connection.send(new ServerboundSetCarriedItemPacket(oldSelectedSlot));
		}
		connection.send(new ServerboundSetCreativeModeSlotPacket(slot, oldStack));
    return position;
	}

	/**
	 * Scans the 5×5×5 cube around the player's block, x outermost, then y, then z. It returns the
	 * first block that is in reach, outside the grown box, not falling, not a command block and
	 * without a block entity, and that is either replaceable or mineable by axe, hoe, shovel or
	 * pickaxe. Returns null if none of the 125 positions qualifies.
	 */
	private Tuple<@NotNull BlockPos, @NotNull BlockState> findBlockLocation() {
		LocalPlayer player = client.player;

		if (player == null) {
			return null;
		}

		var playerPosition = player.blockPosition();
		// Each candidate is tested by the point at its minimum corner against this box grown by
		// one block on every side.
		var playerBoundingBox = player.getBoundingBox().inflate(1);
		for (int x = playerPosition.getX() - 2; x <= playerPosition.getX() + 2; x++) {
			for (int y = playerPosition.getY() - 2; y <= playerPosition.getY() + 2; y++) {
				for (int z = playerPosition.getZ() - 2; z <= playerPosition.getZ() + 2; z++) {
					var blockPos = new BlockPos(x, y, z);

					// Skip if this block is not in interaction reach
					if (!player.isWithinBlockInteractionRange(blockPos, 1)) {
						continue;
					}

					if (playerBoundingBox.intersects(new Vec3(blockPos), new Vec3(blockPos))) {
						continue;
					}

					var blockState = player.level().getBlockState(blockPos);
					// Skip falling blocks and blocks with a block entity, which setblock cannot restore
					if (blockState.getBlock() instanceof FallingBlock || blockState.getBlock() instanceof CommandBlock || blockState.hasBlockEntity()) {
						continue;
					}

					// Replaceable blocks are accepted without the mineable check.
					if (blockState.is(BlockTags.REPLACEABLE)) {
						return new Tuple<>(blockPos, blockState);
					}
					// Skip blocks that no tool can mine
					if (!blockState.is(BlockTags.MINEABLE_WITH_AXE) && !blockState.is(BlockTags.MINEABLE_WITH_HOE) && !blockState.is(BlockTags.MINEABLE_WITH_SHOVEL) && !blockState.is(BlockTags.MINEABLE_WITH_PICKAXE)) {
						continue;
					}

					return new Tuple<>(blockPos, blockState);
				}
			}
		}
		return null;
	}

	/**
	 * The first packet clears the command with automatic off, and the second sets the real command
	 * with automatic on, so each call switches the block from off to on.
	 */
	public void runInCommandBlock(String command, BlockPos blockPos) {
		// Commands longer than 32767 characters are dropped silently.
		if (command.length() > 32767) {
			return;
		}

		ClientPacketListener networkHandler = client.getConnection();
		if (networkHandler == null) {
			return;
		}
		Connection connection = networkHandler.getConnection();

		connection.send(new ServerboundSetCommandBlockPacket(blockPos, "", CommandBlockEntity.Mode.REDSTONE, false, false, false));
		connection.send(new ServerboundSetCommandBlockPacket(blockPos, command, CommandBlockEntity.Mode.REDSTONE, false, false, true));
	}

	/**
	 * Turns a state into setblock syntax: the registry id, then name=value pairs in brackets when
	 * the block has properties, such as minecraft:oak_log[axis=y].
	 */
	public String blockStateToStringWithProperties(BlockState blockState) {
		var blockString = new StringBuilder(BuiltInRegistries.BLOCK.getKey(blockState.getBlock()).toString());

		if (!blockState.getProperties().isEmpty()) {
			blockString.append('[');

			for (Property<?> property : blockState.getProperties()) {
				blockString.append(property.getName()).append('=')
					.append(Util.getPropertyName(property, blockState.getValue(property)))
					.append(',');
			}
			// Removes the comma left after the last pair, which the loop always appends.
			blockString.deleteCharAt(blockString.length() - 1);
			blockString.append(']');
		}
		return blockString.toString();
	}
}
