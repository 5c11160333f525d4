/*
 * Exposes ClientLevel's private blockStatePredictionHandler through a generated getter, so a
 * ClientLevel cast to this interface can supply sequence numbers for block interaction packets.
 */
package de.norradex.mixin.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.prediction.BlockStatePredictionHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ClientLevel.class)
public interface ClientLevelAccessor {

	@Accessor("blockStatePredictionHandler")
	BlockStatePredictionHandler getBlockStatePredictionHandler();

}
