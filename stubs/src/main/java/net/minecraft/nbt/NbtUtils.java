// Stand-in for net.minecraft.nbt.NbtUtils (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.nbt;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.HolderGetter;

public class NbtUtils {
    protected NbtUtils() {}
    public static CompoundTag m_129202_(BlockState a0) { return null; }
    public static BlockState m_247651_(HolderGetter<Block> a0, CompoundTag a1) { return null; }
}
