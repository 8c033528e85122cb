// Stand-in for net.minecraft.world.level.block.Mirror (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/** A mirror across the X or Z axis. */
public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** getRotation(direction): the half turn that mirrors a direction on the flipped axis. */
    public Rotation m_54846_(Direction d) {
        Direction.Axis axis = d.m_122434_();
        return (this != LEFT_RIGHT || axis != Direction.Axis.Z) && (this != FRONT_BACK || axis != Direction.Axis.X)
                ? Rotation.NONE : Rotation.CLOCKWISE_180;
    }

    /** mirror(direction) */
    public Direction m_54848_(Direction d) {
        return m_54846_(d) == Rotation.CLOCKWISE_180 ? d.m_122424_() : d;
    }
}
