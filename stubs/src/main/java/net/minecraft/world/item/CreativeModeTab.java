// Stand-in for net.minecraft.world.item.CreativeModeTab (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.flag.FeatureFlagSet;
import java.util.function.*;

public class CreativeModeTab {
    protected CreativeModeTab() {}
    public static CreativeModeTab.Builder builder() { return null; }
    public static class Builder {
        protected Builder() {}
        public CreativeModeTab.Builder m_257501_(CreativeModeTab.DisplayItemsGenerator a0) { return null; }
        public CreativeModeTab m_257652_() { return null; }
        public CreativeModeTab.Builder m_257737_(Supplier<ItemStack> a0) { return null; }
        public CreativeModeTab.Builder m_257941_(Component a0) { return null; }
    }
    public interface DisplayItemsGenerator {
        void m_257865_(CreativeModeTab.ItemDisplayParameters a0, CreativeModeTab.Output a1);
    }
    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {

    }
    public interface Output {
        default void m_246326_(ItemLike a0) {}
    }
}
