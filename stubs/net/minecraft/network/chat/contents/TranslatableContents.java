// Game stand-in.
package net.minecraft.network.chat.contents;

import com.mojang.serialization.*;
import java.util.regex.*;
import net.minecraft.locale.*;
import net.minecraft.network.chat.*;

public class TranslatableContents implements Component {
	public static final Codec<Component> ARGUMENT_CODEC = ComponentSerialization.CODEC;
	private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
	private final String key;
	private final Object[] args;
	private Language decomposedWith;
	private String decomposed;

	public TranslatableContents(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	private void decompose() {
		var language = Language.getInstance();
		if (language != decomposedWith) {
			decomposedWith = language;
			var template = language.getOrDefault(key);
			try {
				// Flattens arguments to a String, cached per language; the game keeps the parts
				// and reads them at each use.
				decomposed = decomposeTemplate(template);
			} catch (TranslatableFormatException e) {
				decomposed = template;
			}
		}
	}

	private String decomposeTemplate(String template) {
		int[] next = {0};
		return FORMAT.matcher(template).replaceAll(match -> Matcher.quoteReplacement(switch (match.group(2)) {
			// Also takes %1$%, which the game rejects.
			case "%" -> "%";
			case "s" -> getArgument(match.group(1) == null ? next[0]++ : Integer.parseInt(match.group(1)) - 1).getString();
			default -> throw new TranslatableFormatException(this, "Unsupported format: " + match.group());
		}));
	}

	private FormattedText getArgument(int index) {
		if (index < 0 || index >= args.length) {
			throw new TranslatableFormatException(this, "Invalid index: " + index);
		}
		if (args[index] instanceof Component component) {
			return component;
		}
		return FormattedText.of(String.valueOf(args[index]));
	}

	@Override
	public String getString() {
		decompose();
		return decomposed;
	}
}
