// Brigadier stand-in.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.*;

public record SimpleCommandExceptionType(Message message) {
	public CommandSyntaxException create() {
		// The exception here holds no link back to this type, unlike Brigadier, where getType
		// returns it.
		return new CommandSyntaxException(message);
	}
}
