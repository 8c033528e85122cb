package pellaren.omlib.core.world;

/**
 * A block position without game types; equal coordinates make equal positions.
 */
public record BlockPosition(int x, int y, int z) {

    /** The neighbouring position one step across {@code face}. */
    public BlockPosition relative(Face face) {
        // No bounds check: coordinates may step past any world limit, and wrap at int overflow.
        return new BlockPosition(x + face.getStepX(), y + face.getStepY(), z + face.getStepZ());
    }
}
