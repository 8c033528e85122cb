package pellaren.openmodularturrets.core.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TargetingSettingsTest {
    @Test
    void defaultsAreFreshWithMobsOnlyAndNoRange() {
        TargetingSettings settings = TargetingSettings.defaults();
        assertNotSame(settings, TargetingSettings.defaults());
        assertTrue(settings.isTargetMobs());
        assertFalse(settings.isTargetPlayers());
        assertFalse(settings.isTargetPassive());
        assertEquals(0, settings.getRange());
        assertEquals(0, settings.getMaxRange());
    }

    @Test
    void setRangeIgnoresValuesOutsideZeroToMax() {
        TargetingSettings settings = new TargetingSettings(false, true, false, 5, 10);
        settings.setRange(11);
        settings.setRange(-1);
        assertEquals(5, settings.getRange());
        settings.setRange(10);
        assertEquals(10, settings.getRange());
    }

    @Test
    void setMaxRangePullsTheRangeDown() {
        TargetingSettings settings = new TargetingSettings(false, true, false, 8, 10);
        settings.setMaxRange(6);
        assertEquals(6, settings.getRange());
        settings.setMaxRange(12);
        assertEquals(6, settings.getRange());
    }

}
