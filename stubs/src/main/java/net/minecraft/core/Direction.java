// Stand-in for net.minecraft.core.Direction (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;
import java.util.function.*;

/** The six faces, in the real order and with the real data values. */
public enum Direction implements StringRepresentable {
    DOWN(1, -1, Direction.Axis.Y, 0, -1, 0),
    UP(0, -1, Direction.Axis.Y, 0, 1, 0),
    NORTH(3, 2, Direction.Axis.Z, 0, 0, -1),
    SOUTH(2, 0, Direction.Axis.Z, 0, 0, 1),
    WEST(5, 1, Direction.Axis.X, -1, 0, 0),
    EAST(4, 3, Direction.Axis.X, 1, 0, 0);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int opposite;
    private final int data2d;
    private final Direction.Axis axis;
    private final Vec3i normal;

    Direction(int opposite, int data2d, Direction.Axis axis, int x, int y, int z) {
        this.opposite = opposite;
        this.data2d = data2d;
        this.axis = axis;
        this.normal = new Vec3i(x, y, z);
    }

    /** get2DDataValue(): S=0, W=1, N=2, E=3, -1 for up and down. */
    public int m_122416_() { return data2d; }
    public int get3DDataValue() { return ordinal(); }
    /** getOpposite() */
    public Direction m_122424_() { return values()[opposite]; }
    /** getStepX() */
    public int m_122429_() { return normal.m_123341_(); }
    public int getStepY() { return normal.m_123342_(); }
    /** getStepZ() */
    public int m_122431_() { return normal.m_123343_(); }
    /** getAxis() */
    public Direction.Axis m_122434_() { return axis; }
    public Vec3i getNormal() { return normal; }

    public static Direction from3DDataValue(int i) { return values()[Math.abs(i % 6)]; }
    public static Direction from2DDataValue(int i) { return BY_2D[Math.abs(i % 4)]; }

    /** The horizontal direction a yaw (degrees) looks to. */
    public static Direction fromYRot(double yRot) {
        return from2DDataValue((int) Math.floor(yRot / 90.0 + 0.5) & 3);
    }

    /** The direction closest to the vector (x, y, z). */
    public static Direction getNearest(double x, double y, double z) {
        Direction best = NORTH;
        // Starting at negative infinity makes a zero vector give DOWN, the first face; the game
        // starts at Float.MIN_VALUE and gives NORTH for it.
        double max = Double.NEGATIVE_INFINITY;
        for (Direction d : values()) {
            double dot = x * d.m_122429_() + y * d.getStepY() + z * d.m_122431_();
            if (dot > max) {
                max = dot;
                best = d;
            }
        }
        return best;
    }

    public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }

    @Override
    public String toString() { return getSerializedName(); }

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X, Y, Z;
        public boolean test(Direction d) { return d != null && d.m_122434_() == this; }
        public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
        @Override
        public String toString() { return getSerializedName(); }
    }
}
