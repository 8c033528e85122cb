// Stand-in for net.minecraft.world.entity.player.Inventory (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Nameable;
import net.minecraft.world.item.ItemStack;

/** A player's inventory: 36 main slots (0-8 the hotbar), then 4 armour slots and the offhand. */
public class Inventory implements Container, Nameable {
    /** items */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    /** armor */
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    /** offhand */
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    /** selected: the hotbar slot in hand */
    public int f_35977_;
    /** player */
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    /** getSelectionSize(): the hotbar size. */
    public static int m_36059_() { return 9; }

    /** getSelected(): the stack in hand. */
    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }

    /** add(stack): merged into like stacks, then into free main slots; what fits leaves the stack. */
    public boolean m_36054_(ItemStack stack) {
        // This stub tries only main slots in index order and never fills the offhand, while
        // Minecraft's add fills the selected hotbar slot and then the offhand before other slots,
        // puts damaged stacks whole into a free slot, and empties the stack and returns true for a
        // creative player.
        if (stack.m_41619_()) return false;
        int before = stack.m_41613_();
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack slot = f_35974_.get(i);
            if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack) && slot.m_41613_() < Math.min(slot.m_41741_(), m_6893_())) {
                int moved = Math.min(stack.m_41613_(), Math.min(slot.m_41741_(), m_6893_()) - slot.m_41613_());
                slot.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.m_41620_(Math.min(stack.m_41741_(), m_6893_())));
            }
        }
        return stack.m_41613_() < before;
    }

    /** dropAll(): everything thrown out by the player. */
    public void m_36071_() {
        for (NonNullList<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).m_41619_()) {
                    f_35978_.drop(list.get(i));
                    list.set(i, ItemStack.f_41583_);
                }
            }
        }
    }

    public int m_6643_() { return f_35974_.size() + f_35975_.size() + f_35976_.size(); }

    public boolean m_7983_() { return compartments.stream().allMatch(l -> l.stream().allMatch(ItemStack::m_41619_)); }

    /** setItem(slot, stack) over the three compartments in turn. */
    public void m_6836_(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }

    /** getItem(slot) */
    public ItemStack m_8020_(int slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return ItemStack.f_41583_;
    }

    public ItemStack m_7407_(int slot, int amount) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) return ContainerHelper.m_18969_(list, slot, amount);
            slot -= list.size();
        }
        return ItemStack.f_41583_;
    }

    public ItemStack m_8016_(int slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) return ContainerHelper.m_18966_(list, slot);
            slot -= list.size();
        }
        return ItemStack.f_41583_;
    }

    /**
     * Empty in this stub, while Minecraft's setChanged bumps the inventory's change counter.
     */
    public void m_6596_() {}

    public boolean m_6542_(Player player) { return !f_35978_.m_213877_() && player.m_20238_(f_35978_.m_20182_()) <= 64.0; }

    public void m_6211_() { compartments.forEach(NonNullList::clear); }

    public Component m_7755_() { return Component.m_237115_("container.inventory"); }
}
