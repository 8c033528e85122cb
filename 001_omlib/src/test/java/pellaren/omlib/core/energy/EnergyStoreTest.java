/*
 * Checks EnergyStore with capacity 100, insert limit 30 and extract limit 20. A counter of change
 * callbacks shows that simulated, empty and unchecked moves run none.
 */
package pellaren.omlib.core.energy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EnergyStoreTest {
    /**
     * JUnit creates a new instance for each test, so the count starts at 0.
     */
    private int changes;
    private final EnergyStore store = new EnergyStore(100, 30, 20, () -> changes++);

    @Test
    void insertKeepsToTheLimitAndTheCapacity() {
        assertEquals(30, store.insert(50, true));
        assertEquals(0, store.getAmount());
        store.setAmountUnchecked(90);
        // Free space is 100 - 90 = 10, below the limit of 30. This is the only callback, because
        // setAmountUnchecked runs none.
        assertEquals(10, store.insert(50, false));
        assertEquals(100, store.getAmount());
        assertEquals(0, store.insert(5, false));
        assertEquals(1, changes);
    }

    @Test
    void extractKeepsToTheLimitAndTheAmount() {
        store.setAmountUnchecked(25);
        assertEquals(20, store.extract(50, false));
        // Only 5 are left, under the limit of 20.
        assertEquals(5, store.extract(50, false));
        assertEquals(0, store.extract(50, false));
        assertEquals(2, changes);
    }

    @Test
    void generateBypassesTheInsertLimitButNotTheCapacity() {
        // The insert limit of 30 is ignored here, so 80 fits, and then only the remaining 20
        // space.
        assertEquals(80, store.generate(80));
        assertEquals(20, store.generate(80));
        assertEquals(100, store.getAmount());
        assertEquals(0, store.getFreeSpace());
    }

    @Test
    void consumeTakesAllOrNothing() {
        store.setAmountUnchecked(50);
        assertTrue(store.consume(40));
        assertFalse(store.consume(40));
        assertEquals(10, store.getAmount());
        assertTrue(store.consume(-5));
        assertEquals(1, changes);
    }
}
