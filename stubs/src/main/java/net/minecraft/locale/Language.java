// Stand-in for net.minecraft.locale.Language (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.locale;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.minecraft.Util;

/** The en_us texts of every {@code assets/<ns>/lang/en_us.json} on the class path, read once on first use. */
public class Language {
    private static Language instance;
    private final Map<String, String> texts = new HashMap<>();

    private Language() {
        for (List<URL> urls : Util.resources("assets", Pattern.compile("assets/[^/]+/lang/en_us\\.json")).values()) {
            urls.forEach(url -> Util.readJson(url).getAsJsonObject().entrySet()
                    .forEach(e -> texts.put(e.getKey(), e.getValue().getAsString())));
        }
    }

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
        }
        return instance;
    }

    /** The text of the key, or the key itself when unknown. */
    public String getOrDefault(String key) { return texts.getOrDefault(key, key); }

    public boolean has(String key) { return texts.containsKey(key); }
}
