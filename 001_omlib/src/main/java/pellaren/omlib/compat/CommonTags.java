/*
 * Holds item tag keys in the "c" namespace. Each one is built once, at class load, by tag(), which
 * turns a path into a VersionCompat.id and pairs it with the item registry key.
 */
package pellaren.omlib.compat;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class CommonTags {
    public static final TagKey<Item> WRENCHES = tag("wrenches");
    public static final TagKey<Item> IRON_INGOTS = tag("iron_ingots");
    public static final TagKey<Item> REDSTONE_DUSTS = tag("redstone_dusts");
    public static final TagKey<Item> GOLD_INGOTS = tag("gold_ingots");
    /**
     * The field names do not match their paths here: QUARTZ_GEMS uses the path "quartz" and
     * DIAMOND_GEMS uses "diamonds".
     */
    public static final TagKey<Item> QUARTZ_GEMS = tag("quartz");
    public static final TagKey<Item> DIAMOND_GEMS = tag("diamonds");
    public static final TagKey<Item> GLASS_PANES = tag("glass_panes");

    private CommonTags() {
    }

    private static TagKey<Item> tag(String path) {
        return TagKey.m_203882_(Registries.f_256913_, VersionCompat.id("c", path));
    }
}
