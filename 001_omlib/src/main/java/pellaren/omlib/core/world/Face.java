package pellaren.omlib.core.world;

/**
 * The six faces of a block, named and ordered like the game's directions so that
 * {@code Face.valueOf(direction.name())} maps one onto the other.
 */
public enum Face {
    /**
     * Names and order must match the game's directions. FloodFill visits neighbours in this order.
     */
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0);

    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Face(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public int getStepX() {
        return stepX;
    }

    public int getStepY() {
        return stepY;
    }

    public int getStepZ() {
        return stepZ;
    }
}
