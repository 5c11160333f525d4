// Brigadier stand-in.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import java.util.*;

/** A literal, or with a type an argument that takes the rest of the line. */
public class ArgumentBuilder<S> {
	public final List<ArgumentBuilder<S>> arguments = new ArrayList<>();
	public final String name;
	public final ArgumentType<?> type;
	public Command<S> command;

	public ArgumentBuilder(String name, ArgumentType<?> type) {
		this.name = name;
		this.type = type;
	}

	public ArgumentBuilder<S> then(ArgumentBuilder<S> argument) {
		arguments.add(argument);
		return this;
	}

	public ArgumentBuilder<S> executes(Command<S> command) {
		this.command = command;
		return this;
	}
}
