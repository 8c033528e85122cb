// Stand-in for net.minecraft.world.level.block.Rotation (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    ;
    public Direction m_55954_(Direction a0) { return null; }
}
