// Game stand-in.
package net.minecraft.util;

public record Tuple<A, B>(A getA, B getB) {
}
