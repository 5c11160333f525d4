// DataFixerUpper stand-in.
package com.mojang.serialization;

import com.google.gson.*;

/**
 * No JSON operations are implemented here, while DataFixerUpper's JsonOps carries all of them.
 */
public enum JsonOps implements DynamicOps<JsonElement> {
	INSTANCE
}
