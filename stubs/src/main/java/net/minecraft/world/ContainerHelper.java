// Stand-in for net.minecraft.world.ContainerHelper (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.NonNullList;
import java.util.*;

public class ContainerHelper {
    protected ContainerHelper() {}
    public static ItemStack m_18966_(List<ItemStack> a0, int a1) { return null; }
    public static ItemStack m_18969_(List<ItemStack> a0, int a1, int a2) { return null; }
    public static CompoundTag m_18973_(CompoundTag a0, NonNullList<ItemStack> a1) { return null; }
    public static void m_18980_(CompoundTag a0, NonNullList<ItemStack> a1) {}
}
