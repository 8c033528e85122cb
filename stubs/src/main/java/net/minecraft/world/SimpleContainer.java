// Stand-in for net.minecraft.world.SimpleContainer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A list-backed container that tells its listeners of changes. */
public class SimpleContainer implements Container {
    private final int size;
    public final NonNullList<ItemStack> f_19147_;
    /**
     * Starts as an empty list in this stub, while Minecraft leaves the listener list null until
     * the first listener is added.
     */
    private final List<ContainerListener> listeners = new ArrayList<>();

    public SimpleContainer(int size) {
        this.size = size;
        this.f_19147_ = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    /** addListener(listener) */
    public void m_19164_(ContainerListener listener) { listeners.add(listener); }

    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < f_19147_.size() ? f_19147_.get(slot) : ItemStack.f_41583_; }

    public ItemStack m_7407_(int slot, int amount) {
        ItemStack taken = ContainerHelper.m_18969_(f_19147_, slot, amount);
        if (!taken.m_41619_()) m_6596_();
        return taken;
    }

    public ItemStack m_8016_(int slot) {
        ItemStack stack = f_19147_.get(slot);
        if (stack.m_41619_()) return ItemStack.f_41583_;
        f_19147_.set(slot, ItemStack.f_41583_);
        return stack;
    }

    /** setItem(slot, stack): cut down to the container's stack limit. */
    public void m_6836_(int slot, ItemStack stack) {
        f_19147_.set(slot, stack);
        if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }

    public int m_6643_() { return size; }

    public boolean m_7983_() { return f_19147_.stream().allMatch(ItemStack::m_41619_); }

    /** setChanged(): tells the listeners. */
    public void m_6596_() { List.copyOf(listeners).forEach(l -> l.m_5757_(this)); }

    public boolean m_6542_(Player player) { return true; }

    /** clearContent() */
    public void m_6211_() {
        f_19147_.clear();
        m_6596_();
    }

    @Override
    public String toString() { return f_19147_.toString(); }
}
