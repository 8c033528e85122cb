// Stand-in for net.minecraft.world.item.BlockItem (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    protected BlockItem() {}
    public BlockItem(Block a0, Item.Properties a1) {}
    public static CompoundTag m_186336_(ItemStack a0) { return null; }
    public static void m_186338_(ItemStack a0, BlockEntityType<?> a1, CompoundTag a2) {}
    public Block m_40614_() { return null; }
}
