/*
 * Boots the game through the launcher and counts how many entries the two mods, omlib and
 * openmodularturrets, placed in each of seven built-in registries.
 */
package pellaren.openmodularturrets.platform.forge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;

class OMTForgeTest {

    @Test
    void bothModsLoadThroughTheStartAndRegisterTheirContent() {
        StandInLauncher.boot();
        // Each number is the combined total for both mods, so adding or removing one entry in that
        // registry breaks the matching line.
        assertEquals(20, modEntries(BuiltInRegistries.f_256894_));
        assertEquals(40, modEntries(BuiltInRegistries.f_256975_));
        assertEquals(77, modEntries(BuiltInRegistries.f_257033_));
        assertEquals(6, modEntries(BuiltInRegistries.f_257049_));
        assertEquals(8, modEntries(BuiltInRegistries.f_256780_));
        assertEquals(3, modEntries(BuiltInRegistries.f_256818_));
        assertEquals(1, modEntries(BuiltInRegistries.f_279662_));
    }

    private static long modEntries(Registry<?> registry) {
        // An id counts only when m_135827_ returns exactly omlib or openmodularturrets; entries of
        // the game or other mods are skipped.
        return registry.keySet().stream().filter(id -> id.m_135827_().equals("omlib") || id.m_135827_().equals("openmodularturrets")).count();
    }
}
