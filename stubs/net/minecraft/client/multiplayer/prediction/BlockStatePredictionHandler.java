// Game stand-in.
package net.minecraft.client.multiplayer.prediction;

public class BlockStatePredictionHandler implements AutoCloseable {
	private int currentSequenceNr;

	public BlockStatePredictionHandler startPredicting() {
		currentSequenceNr++;
		return this;
	}

	public int currentSequence() {
		return currentSequenceNr;
	}

	/**
	 * Does nothing here; the game's close ends prediction mode.
	 */
	@Override
	public void close() {
	}
}
