// Game stand-in.
package net.minecraft.world.phys;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public AABB inflate(double amount) {
		return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
	}

	public boolean intersects(Vec3 min, Vec3 max) {
		// Needs ordered corners; the game sorts them first.
		return minX < max.x() && maxX > min.x() && minY < max.y() && maxY > min.y() && minZ < max.z() && maxZ > min.z();
	}
}
