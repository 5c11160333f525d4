// Stand-in for the game: no translations, so each key is its own template.
package net.minecraft.locale;

public class Language {
	private static Language instance = new Language();

	public static Language getInstance() {
		return instance;
	}

	public static void inject(Language language) {
		instance = language;
	}

	public String getOrDefault(String key) {
		return key;
	}
}
