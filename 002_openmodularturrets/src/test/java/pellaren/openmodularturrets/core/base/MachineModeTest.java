package pellaren.openmodularturrets.core.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class MachineModeTest {
    @Test
    void serializedNamesComeBackAndUnknownOnesFallBack() {
        for (MachineMode mode : MachineMode.values()) {
            assertEquals(mode, MachineMode.bySerializedName(mode.getSerializedName(), null));
        }
        assertEquals(MachineMode.INVERTED, MachineMode.bySerializedName("", MachineMode.INVERTED));
        assertEquals(MachineMode.ALWAYS_ON, MachineMode.bySerializedName("sideways", MachineMode.ALWAYS_ON));
    }

    @Test
    void nextVisitsEveryModeAndWrapsAround() {
        Set<MachineMode> seen = EnumSet.noneOf(MachineMode.class);
        MachineMode mode = MachineMode.INVERTED;
        do {
            assertTrue(seen.add(mode));
            mode = mode.next();
        } while (mode != MachineMode.INVERTED);
        assertEquals(EnumSet.allOf(MachineMode.class), seen);
    }

    @Test
    void activityFollowsModeAndRedstone() {
        assertTrue(MachineMode.INVERTED.isActive(false));
        assertFalse(MachineMode.INVERTED.isActive(true));
        assertTrue(MachineMode.NONINVERTED.isActive(true));
        assertFalse(MachineMode.NONINVERTED.isActive(false));
        assertTrue(MachineMode.ALWAYS_ON.isActive(false));
        assertFalse(MachineMode.ALWAYS_OFF.isActive(true));
    }
}
