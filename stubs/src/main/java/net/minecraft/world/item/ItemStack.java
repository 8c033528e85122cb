// Stand-in for net.minecraft.world.item.ItemStack (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item;

import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public class ItemStack extends net.minecraftforge.common.capabilities.CapabilityProvider<ItemStack> {
  public static final ItemStack f_41583_ = null;
    protected ItemStack() {}
    public ItemStack(ItemLike a0) {}
    public <T> LazyOptional<T> getCapability(Capability<T> a0) { return null; }
    public ItemStack getCraftingRemainingItem() { return null; }
    public boolean m_150930_(Item a0) { return false; }
    public static boolean m_150942_(ItemStack a0, ItemStack a1) { return false; }
    public boolean m_204117_(TagKey<Item> a0) { return false; }
    public ItemStack m_255036_(int a0) { return null; }
    public int m_41613_() { return 0; }
    public boolean m_41619_() { return false; }
    public ItemStack m_41620_(int a0) { return null; }
    public void m_41663_(Enchantment a0, int a1) {}
    public static ItemStack m_41712_(CompoundTag a0) { return null; }
    public Item m_41720_() { return null; }
    public CompoundTag m_41739_(CompoundTag a0) { return null; }
    public int m_41741_() { return 0; }
    public void m_41751_(CompoundTag a0) {}
    public boolean m_41753_() { return false; }
    public void m_41764_(int a0) {}
    public void m_41774_(int a0) {}
    public ItemStack m_41777_() { return null; }
    public boolean m_41782_() { return false; }
    public CompoundTag m_41783_() { return null; }
    public CompoundTag m_41784_() { return null; }
}
