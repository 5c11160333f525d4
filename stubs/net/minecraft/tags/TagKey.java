// Game stand-in.
package net.minecraft.tags;

public record TagKey<T>(String location) {
}
