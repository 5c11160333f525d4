// Brigadier stand-in.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.*;

public class CommandSyntaxException extends Exception {
	/**
	 * Brigadier's constructors also take the exception type, while this one takes only the message
	 * and keeps no type.
	 */
	public CommandSyntaxException(Message message) {
		super(message.getString());
	}
}
