package pellaren.omlib.core.world;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Breadth-first walk over the six face neighbours of a start position.
 */
public final class FloodFill {
    private FloodFill() {
    }

    /**
     * The start first, then every position reached through accepted positions, nearest first and
     * each once, stopping as soon as {@code max} positions are collected. The start itself is not
     * tested; a rejected position is neither returned nor walked through.
     */
    public static List<BlockPosition> collect(BlockPosition start, Predicate<BlockPosition> joins, int max) {
        List<BlockPosition> result = new ArrayList<>();
        // A zero or negative max returns an empty list, without even the start.
        if (max <= 0) {
            return result;
        }
        // Rejected positions are remembered too, so each position is tested at most once.
        Set<BlockPosition> seen = new HashSet<>();
        Queue<BlockPosition> queue = new ArrayDeque<>();
        // The start is added untested, so a start the predicate would reject is still collected.
        seen.add(start);
        result.add(start);
        queue.add(start);
        while (!queue.isEmpty() && result.size() < max) {
            BlockPosition current = queue.poll();
            for (Face face : Face.values()) {
                BlockPosition next = current.relative(face);
                // seen.add runs first, so a position already seen skips the predicate.
                if (!seen.add(next) || !joins.test(next)) {
                    continue;
                }
                result.add(next);
                // Returns partway through the faces. With max 2, the result is the start and its
                // first accepted neighbour.
                if (result.size() >= max) {
                    return result;
                }
                queue.add(next);
            }
        }
        return result;
    }
}
