/*
 * Boots the mod loader and checks that omlib registered its entry.
 */
package pellaren.omlib.platform.forge;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;

class OMLibForgeTest {

    @Test
    void omlibLoadsThroughTheStartAndRegistersItsMenu() {
        StandInLauncher.boot();
        // The key omlib:camo must be in the registry BuiltInRegistries.f_256818_ after booting.
        assertTrue(BuiltInRegistries.f_256818_.containsKey(new ResourceLocation("omlib", "camo")));
    }
}
