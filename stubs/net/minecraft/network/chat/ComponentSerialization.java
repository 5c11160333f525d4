// Game stand-in.
package net.minecraft.network.chat;

import com.google.gson.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.network.chat.contents.*;

public class ComponentSerialization {
	@SuppressWarnings("unchecked")
	public static final Codec<Component> CODEC = new Codec<>() {
		@Override
		public <T> DataResult<Pair<Component, T>> decode(DynamicOps<T> ops, T input) {
			var json = input instanceof JsonObject object ? object : new JsonObject();
			var text = input instanceof JsonPrimitive ? (JsonElement) input : json.get("text");
			if (text != null) {
				return DataResult.success(new Pair<>(Component.literal(text.getAsString()), input));
			}
			// The game also reads other content types.
			if (!json.has("translate")) {
				return DataResult.error(() -> "Not a text or translatable component: " + input);
			}
			var args = new ArrayList<>();
			for (JsonElement arg : json.has("with") ? json.getAsJsonArray("with") : new JsonArray()) {
				var result = arg.isJsonPrimitive() ? null : TranslatableContents.ARGUMENT_CODEC.decode(ops, (T) arg);
				if (result != null && result.error().isPresent()) {
					return result;
				}
				args.add(result == null ? arg.getAsString() : result.result().get().getFirst());
			}
			return DataResult.success(new Pair<>(new TranslatableContents(json.get("translate").getAsString(), args.toArray()), input));
		}

		@Override
		public <T> DataResult<T> encode(Component input, DynamicOps<T> ops, T prefix) {
			// Encodes only the resolved text as a JSON string; the game's codec keeps keys and
			// arguments.
			return DataResult.success((T) new JsonPrimitive(input.getString()));
		}
	};
}
