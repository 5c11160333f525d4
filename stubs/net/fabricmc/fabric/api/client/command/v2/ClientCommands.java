// Fabric API stand-in.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;

public final class ClientCommands {
	public static ArgumentBuilder<FabricClientCommandSource> literal(String name) {
		// A literal is this stub's builder with a null type, not Fabric's LiteralArgumentBuilder.
		return new ArgumentBuilder<>(name, null);
	}

	public static ArgumentBuilder<FabricClientCommandSource> argument(String name, ArgumentType<?> type) {
		return new ArgumentBuilder<>(name, type);
	}
}
