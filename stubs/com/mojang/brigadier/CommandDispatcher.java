// Brigadier stand-in.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import java.util.*;

public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

	public void register(ArgumentBuilder<S> command) {
		roots.add(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		var unknown = new CommandSyntaxException(new LiteralMessage("Unknown or incomplete command, see below for error"));
		Map<String, Object> values = new HashMap<>();
		List<ArgumentBuilder<S>> nodes = roots;
		Command<S> command = null;
		for (String rest = input; !rest.isEmpty(); ) {
			var words = rest.split(" ", 2);
			// The first argument or name-matching literal wins; Brigadier tries a matching literal
			// before any argument sibling.
			var node = nodes.stream().filter(n -> n.type != null || n.name.equals(words[0])).findFirst().orElseThrow(() -> unknown);
			if (node.type != null) {
				values.put(node.name, node.type.parse(rest));
			}
			rest = node.type != null || words.length == 1 ? "" : words[1];
			command = node.command;
			nodes = node.arguments;
		}
		if (command == null) {
			throw unknown;
		}
		return command.run(new CommandContext<>(values));
	}
}
