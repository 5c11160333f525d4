// Game stand-in.
package net.minecraft.client;

import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;

public class Minecraft {
	/**
	 * Built when the class loads, with player, level and gameMode all null, unlike the game, which
	 * builds it at startup.
	 */
	private static final Minecraft instance = new Minecraft();
	public LocalPlayer player;
	public ClientLevel level;
	public MultiPlayerGameMode gameMode;

	public static Minecraft getInstance() {
		return instance;
	}

	public ClientPacketListener getConnection() {
		return player == null ? null : player.connection();
	}
}
