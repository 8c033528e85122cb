// Stand-in for net.minecraft.world.item.CreativeModeTab (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;

/** A creative inventory tab: title, icon and the items its generator lists. */
public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final CreativeModeTab.DisplayItemsGenerator displayItemsGenerator;
    private List<ItemStack> displayItems = List.of();

    protected CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator, CreativeModeTab.DisplayItemsGenerator generator) {
        this.displayName = displayName;
        this.iconGenerator = iconGenerator;
        this.displayItemsGenerator = generator;
    }

    /** Forge's builder() */
    public static CreativeModeTab.Builder builder() { return new CreativeModeTab.Builder(); }

    /** getDisplayName() */
    public Component m_40786_() { return displayName; }

    /** getIconItem() */
    public ItemStack m_40787_() { return iconGenerator.get(); }

    /** buildContents(params): runs the generator. */
    public void m_269498_(CreativeModeTab.ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        // Every stack the generator gives is kept, whatever its visibility and whatever the
        // parameters' feature set. The game lists SEARCH_TAB_ONLY stacks only in the search tab,
        // leaves out items whose features are not enabled, and rejects a stack whose count is not
        // one.
        displayItemsGenerator.m_257865_(parameters, (stack, visibility) -> items.add(stack));
        this.displayItems = List.copyOf(items);
    }

    /** getDisplayItems() */
    public List<ItemStack> m_260957_() { return displayItems; }

    public static class Builder {
        private Component displayName = Component.m_237119_();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private CreativeModeTab.DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};

        protected Builder() {}

        /** displayItems(generator) */
        public CreativeModeTab.Builder m_257501_(CreativeModeTab.DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        /** build() */
        public CreativeModeTab m_257652_() { return new CreativeModeTab(displayName, iconGenerator, displayItemsGenerator); }

        /** icon(supplier) */
        public CreativeModeTab.Builder m_257737_(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        /** title(component) */
        public CreativeModeTab.Builder m_257941_(Component title) {
            this.displayName = title;
            return this;
        }
    }

    public interface DisplayItemsGenerator {
        /** accept(params, output) */
        void m_257865_(CreativeModeTab.ItemDisplayParameters parameters, CreativeModeTab.Output output);
    }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {
    }

    public interface Output {
        /** accept(stack, visibility) */
        void m_246267_(ItemStack stack, CreativeModeTab.TabVisibility visibility);

        /** accept(item) */
        default void m_246326_(ItemLike item) { m_246267_(new ItemStack(item), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS); }
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY;
    }
}
