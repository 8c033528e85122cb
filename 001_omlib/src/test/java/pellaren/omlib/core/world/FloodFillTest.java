/*
 * Tests FloodFill.collect, which grows from a start position through positions a predicate accepts
 * and returns at most a given number of them. The tests cover the order of the result, the cap,
 * the way a rejected position blocks growth beyond it, and that the predicate is asked about each
 * position only once.
 */
package pellaren.omlib.core.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class FloodFillTest {
    private static final BlockPosition START = new BlockPosition(0, 0, 0);

    /**
     * Accepts only x from 0 to length - 1 on the x axis, for example x 0 to 3 when length is 4.
     */
    private static boolean inLine(BlockPosition pos, int length) {
        return pos.y() == 0 && pos.z() == 0 && pos.x() >= 0 && pos.x() < length;
    }

    @Test
    void walksNearestFirstFromTheStart() {
        // The result runs outward from START, so it holds x 0, 1, 2 and 3 in order.
        List<BlockPosition> found = FloodFill.collect(START, pos -> inLine(pos, 4), 10);
        assertEquals(List.of(START, new BlockPosition(1, 0, 0), new BlockPosition(2, 0, 0), new BlockPosition(3, 0, 0)), found);
    }

    @Test
    void stopsAtMax() {
        // The cap alone limits a fill that accepts everything; at 0 even START is left out.
        assertEquals(3, FloodFill.collect(START, pos -> true, 3).size());
        assertEquals(List.of(START), FloodFill.collect(START, pos -> true, 1));
        assertTrue(FloodFill.collect(START, pos -> true, 0).isEmpty());
    }

    @Test
    void doesNotGrowThroughRejectedPositions() {
        Set<BlockPosition> accepted = Set.of(new BlockPosition(1, 0, 0), new BlockPosition(3, 0, 0));
        // (2,0,0) is rejected, so (3,0,0) is never reached though accepted; START is returned
        // although the set lacks it.
        assertEquals(List.of(START, new BlockPosition(1, 0, 0)), FloodFill.collect(START, accepted::contains, 10));
    }

    @Test
    void testsEachPositionOnce() {
        Map<BlockPosition, Integer> tests = new HashMap<>();
        // Counts every predicate call per position, rejected ones outside the cube included.
        List<BlockPosition> found = FloodFill.collect(START, pos -> {
            tests.merge(pos, 1, Integer::sum);
            return Math.abs(pos.x()) <= 1 && Math.abs(pos.y()) <= 1 && Math.abs(pos.z()) <= 1;
        }, 100);
        // A 3 by 3 by 3 cube gives 27 positions, with no duplicates and no position tested twice.
        assertEquals(27, found.size());
        assertEquals(27, Set.copyOf(found).size());
        assertTrue(tests.values().stream().allMatch(count -> count == 1));
    }
}
