package pellaren.openmodularturrets.core.world;

import pellaren.omlib.core.world.BlockPosition;

/**
 * An axis-aligned box in world space; its bounds count as inside.
 */
public record Box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    /** The cube reaching {@code distance} blocks each way from the corner of {@code centre}. */
    public static Box around(BlockPosition centre, int distance) {
        // The cube is measured from the block's integer corner, not its middle. Centre (10, 64,
        // 10) with distance 3 spans 7 to 13 on x and z, and 61 to 67 on y.
        return new Box(centre.x() - distance, centre.y() - distance, centre.z() - distance,
                centre.x() + distance, centre.y() + distance, centre.z() + distance);
    }

    public boolean contains(double x, double y, double z) {
        return x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
    }
}
