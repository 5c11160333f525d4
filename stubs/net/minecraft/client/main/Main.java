// Stand-in for the game's start: calls the mod's entrypoints, joins a flat world, runs chat lines.
package net.minecraft.client.main;

import com.google.gson.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import java.io.*;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.dimension.*;

public class Main {
	private static final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();

	public static void main(String[] args) throws Exception {
		load();
		join(!List.of(args).contains("survival"));
		new BufferedReader(new InputStreamReader(System.in)).lines().map(Main::chat).filter(Objects::nonNull).forEach(System.out::println);
		// The restore runs a second after the command.
		Thread.sleep(1500);
	}

	public static void load() throws Exception {
		var entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
		// Entries must be plain class names; Fabric Loader also takes objects and Class::member
		// references.
		for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
		// Listeners get a null CommandBuildContext; Fabric API passes a real one.
		ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null));
	}

	public static void join(boolean creative) {
		var minecraft = Minecraft.getInstance();
		minecraft.level = new ClientLevel(new DimensionType(-64, 384));
		minecraft.player = new LocalPlayer(minecraft.level, creative);
		minecraft.gameMode = new MultiPlayerGameMode();
	}

	/** Returns what chat shows for a line typed or sent by a server. */
	public static String chat(String line) {
		try {
			if (line.startsWith("/")) {
				// Runs with a null source; Fabric API passes the client's command source.
				dispatcher.execute(line.substring(1), null);
				return null;
			}
			var result = ComponentSerialization.CODEC.decode(JsonOps.INSTANCE, JsonParser.parseString(line));
			return result.result().map(pair -> pair.getFirst().getString()).orElseGet(() -> result.error().orElseThrow());
		} catch (CommandSyntaxException e) {
			return e.getMessage();
		}
	}
}
