/*
 * Registers a client-side command, the mod id followed by minicore and a greedy string, which
 * hands the rest of the typed line to one shared MiniCommandCorePlaceBlock. A null result from
 * that helper is turned into a command error that lists the conditions the player must meet.
 */
package de.norradex;

import static net.fabricmc.fabric.api.client.command.v2.ClientCommands.argument;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommands.literal;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import de.norradex.util.MiniCommandCorePlaceBlock;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.client.Minecraft;

public class UsefulModClient implements ClientModInitializer {

	/**
	 * A single helper bound to the running client serves every invocation of the command.
	 */
	private final MiniCommandCorePlaceBlock miniCommandCore = new MiniCommandCorePlaceBlock(Minecraft.getInstance());

	@Override
	public void onInitializeClient() {
    // Built once and rethrown on each failure, since the message holds no per-call data.
    var miniCoreCommandException = new SimpleCommandExceptionType(
        new LiteralMessage("Couldn't run the command. Make sure you're in Creative mode, have Operator permissions and you are not above/below the max/min world height.")
    ).create();

    ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(
        literal(UsefulMod.MOD_ID)
            .then(literal("minicore")
                .then(argument("command", StringArgumentType.greedyString())
                    .executes(context -> {
                      String command = StringArgumentType.getString(context, "command");

                      var blockPos = miniCommandCore.run(command);
                      // run returns null when any of its checks fails or no usable spot is found;
                      // the returned position is used here only as a success signal.
                      if (blockPos == null) {
                        throw miniCoreCommandException;
                      }

                      // 1 is the success count Brigadier expects from a command that ran once.
                      return 1;
                    })
                )
            )
    ));
	}
}
