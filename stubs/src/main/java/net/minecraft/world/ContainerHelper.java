// Stand-in for net.minecraft.world.ContainerHelper (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

/** Slot list helpers and their NBT form ({@code Items}: a list of stacks with their {@code Slot} byte). */
public class ContainerHelper {
    protected ContainerHelper() {}

    /** removeItem(list, slot, amount) */
    public static ItemStack m_18969_(List<ItemStack> list, int slot, int amount) {
        return slot >= 0 && slot < list.size() && !list.get(slot).m_41619_() && amount > 0 ? list.get(slot).m_41620_(amount) : ItemStack.f_41583_;
    }

    /** takeItem(list, slot) */
    public static ItemStack m_18966_(List<ItemStack> list, int slot) {
        return slot >= 0 && slot < list.size() ? list.set(slot, ItemStack.f_41583_) : ItemStack.f_41583_;
    }

    /** saveAllItems(tag, items): empty slots are left out. */
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (!stack.m_41619_()) {
                CompoundTag entry = new CompoundTag();
                entry.putByte("Slot", (byte) i);
                stack.m_41739_(entry);
                list.add(entry);
            }
        }
        tag.m_128365_("Items", list);
        return tag;
    }

    /** loadAllItems(tag, items) */
    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = tag.m_128437_("Items", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            int slot = entry.getByte("Slot") & 255;
            if (slot < items.size()) items.set(slot, ItemStack.m_41712_(entry));
        }
    }
}
