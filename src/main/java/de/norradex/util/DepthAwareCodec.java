/*
 * Decoding raises a per-thread counter owned by this wrapper around the delegated call and
 * restores it afterwards, so only decodes that re-enter this same wrapper count; encoding passes
 * straight through.
 */
package de.norradex.util;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

/** Fails decoding once values decoded through it nest more than maxDepth levels deep on this thread. */
public class DepthAwareCodec<A> implements Codec<A> {
	private final Codec<A> codec;
	private final int maxDepth;
	private final ThreadLocal<Integer> depth = ThreadLocal.withInitial(() -> 0);

	public DepthAwareCodec(Codec<A> codec, int maxDepth) {
		this.codec = codec;
		this.maxDepth = maxDepth;
	}

	@Override
	public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
		int current = depth.get();
		// With maxDepth 4 the fifth nested call finds 4 and fails without touching the counter; a
		// maxDepth of 0 rejects every decode.
		if (current >= maxDepth) {
			return DataResult.error(() -> "Nested deeper than " + maxDepth + " levels");
		}
		depth.set(current + 1);
		try {
			return codec.decode(ops, input);
		} finally {
			depth.set(current);
		}
	}

	@Override
	public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
		return codec.encode(input, ops, prefix);
	}
}
