// Stand-in for net.minecraft.core.Direction (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;

import com.mojang.math.Axis;
import net.minecraft.util.StringRepresentable;
import java.util.function.*;

public enum Direction implements StringRepresentable {
    DOWN, EAST, NORTH, SOUTH, UP, WEST;
    public int m_122416_() { return 0; }
    public Direction m_122424_() { return null; }
    public int m_122429_() { return 0; }
    public int m_122431_() { return 0; }
    public Direction.Axis m_122434_() { return null; }
    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X, Y, Z;
        public boolean test(Direction d) { return d != null && d.m_122434_() == this; }
    }
}
