// Game stand-in.
package net.minecraft.network.chat.contents;

public class TranslatableFormatException extends IllegalArgumentException {
	public TranslatableFormatException(TranslatableContents contents, String message) {
		// Ignores contents; the game's message also names the component.
		super(message);
	}
}
