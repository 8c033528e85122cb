/*
 * Entry points for library startup: init logs and sets up the packets, and registrationSteps
 * returns a single step that runs ModMenus.init.
 */
package pellaren.omlib.startup;

import java.util.List;

import net.minecraft.core.registries.Registries;

import pellaren.omlib.OMLib;
import pellaren.omlib.network.OMLibPackets;
import pellaren.omlib.registry.ModMenus;
import pellaren.omlib.registry.RegistrationStep;

public final class OMLibStartup {
    private OMLibStartup() {}

    public static void init() {
        OMLib.LOGGER.info("Initializing OMLib");
        OMLibPackets.init();
    }

    public static List<RegistrationStep> registrationSteps() {
        return List.of(
                new RegistrationStep(Registries.f_256798_, ModMenus::init));
    }
}
