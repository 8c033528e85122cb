// Stand-in for net.minecraft.world.entity.item.ItemEntity (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.Entity;

public class ItemEntity extends Entity {
    protected ItemEntity() {}
    public ItemEntity(Level a0, double a1, double a2, double a3, ItemStack a4) {}
    public void m_32062_() {}
}
