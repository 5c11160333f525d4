// DataFixerUpper stand-in.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public record DataResult<R>(Optional<R> result, Optional<String> error) {
	public static <R> DataResult<R> success(R result) {
		return new DataResult<>(Optional.of(result), Optional.empty());
	}

	public static <R> DataResult<R> error(Supplier<String> message) {
		// Calls the supplier at once; DataFixerUpper defers it.
		return new DataResult<>(Optional.empty(), Optional.of(message.get()));
	}
}
