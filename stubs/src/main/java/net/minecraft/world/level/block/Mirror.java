// Stand-in for net.minecraft.world.level.block.Mirror (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    ;
    public Rotation m_54846_(Direction a0) { return null; }
}
