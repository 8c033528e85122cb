package pellaren.omlib.core.camo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CamoLightTest {

    @Test
    void clampsIntoTheLightRange() {
        assertEquals(new CamoLight(15, 0), new CamoLight(99, -4));
        assertEquals(new CamoLight(7, 15), new CamoLight(7, 16));
    }
}
