// Stand-in for net.minecraft.world.Container (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.entity.player.Player;

public interface Container extends Clearable {
    static boolean m_272074_(BlockEntity a0, Player a1) { return false; }
    default void m_6596_() {}
    default int m_6643_() { return 0; }
    default void m_6836_(int a0, ItemStack a1) {}
    default boolean m_7013_(int a0, ItemStack a1) { return false; }
    default ItemStack m_7407_(int a0, int a1) { return null; }
    default ItemStack m_8020_(int a0) { return null; }
    default boolean m_6542_(Player a0) { return false; }
    default int m_6893_() { return 0; }
    default boolean m_7983_() { return false; }
    default ItemStack m_8016_(int a0) { return null; }
}
