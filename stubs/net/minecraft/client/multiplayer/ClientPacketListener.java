// Game stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.network.*;

public record ClientPacketListener(Connection getConnection) {
}
