// DataFixerUpper stand-in.
package com.mojang.serialization;

import com.mojang.datafixers.util.*;

/**
 * Only decode and encode are declared, while DataFixerUpper's Codec also gives defaults such as
 * parse and encodeStart.
 */
public interface Codec<A> {
	<T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

	<T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);
}
