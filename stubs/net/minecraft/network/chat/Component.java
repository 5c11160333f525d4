// Game stand-in.
package net.minecraft.network.chat;

public interface Component extends FormattedText {
	static Component literal(String text) {
		// Returns a bare lambda with only getString, not the game's styled MutableComponent.
		return () -> text;
	}
}
