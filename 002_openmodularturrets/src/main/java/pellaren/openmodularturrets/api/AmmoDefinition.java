package pellaren.openmodularturrets.api;

import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import pellaren.openmodularturrets.core.turret.AmmoType;

/**
 * An ammo kind: which bullet type it is, which items count as it,
 * what the gui shows it as, and a sample stack.
 */
public record AmmoDefinition(
        AmmoType type,
        Predicate<ItemStack> matcher,
        Supplier<Component> displayName,
        Supplier<ItemStack> sample
) {

    /**
     * Every component is required, so a definition never carries a null matcher or supplier.
     */
    public AmmoDefinition {
        Objects.requireNonNull(type, "type");
        Objects.requireNonNull(matcher, "matcher");
        Objects.requireNonNull(displayName, "displayName");
        Objects.requireNonNull(sample, "sample");
    }

    /** The common case: one item, matched directly, named from its language key. */
    public static AmmoDefinition ofItem(AmmoType type, Supplier<? extends ItemLike> item) {
        // The item is resolved through the supplier inside each lambda, not here, so this can be
        // called before the item exists in the registry.
        return new AmmoDefinition(
                type,
                stack -> stack.m_150930_(item.get().m_5456_()),
                () -> Component.m_237115_(item.get().m_5456_().m_5524_()),
                () -> new ItemStack(item.get()));
    }

    public boolean matches(ItemStack stack) {
        // Empty stacks never match, whatever the matcher says.
        return !stack.m_41619_() && matcher.test(stack);
    }
}
