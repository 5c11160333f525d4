// Stand-in for the game: prints each packet sent.
package net.minecraft.network;

public class Connection {
	public void send(Object packet) {
		System.out.println(packet);
	}
}
