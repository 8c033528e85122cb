// Stand-in for net.minecraft.world.Container (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

/** Slots of item stacks. */
public interface Container extends Clearable {
    /** getContainerSize() */
    int m_6643_();

    /** isEmpty() */
    boolean m_7983_();

    /** getItem(slot) */
    ItemStack m_8020_(int slot);

    /** removeItem(slot, amount) */
    ItemStack m_7407_(int slot, int amount);

    /** removeItemNoUpdate(slot) */
    ItemStack m_8016_(int slot);

    /** setItem(slot, stack) */
    void m_6836_(int slot, ItemStack stack);

    /** getMaxStackSize() */
    default int m_6893_() { return 64; }

    /** setChanged() */
    void m_6596_();

    /** stillValid(player) */
    boolean m_6542_(Player player);

    /** canPlaceItem(slot, stack) */
    default boolean m_7013_(int slot, ItemStack stack) { return true; }

    /** stillValidBlockEntity(be, player): the block entity is still in its level and the player within 8 blocks. */
    static boolean m_272074_(BlockEntity blockEntity, Player player) {
        Level level = blockEntity.m_58904_();
        BlockPos pos = blockEntity.m_58899_();
        return level != null && level.m_7702_(pos) == blockEntity
                && player.m_20238_(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5)) <= 64.0;
    }
}
