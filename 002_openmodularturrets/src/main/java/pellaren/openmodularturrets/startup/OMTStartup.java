package pellaren.openmodularturrets.startup;

import java.util.List;

import net.minecraft.core.registries.Registries;

import pellaren.omlib.block.InteractiveBlock;
import pellaren.omlib.registry.RegistrationStep;
import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.block.MemoryCardInteraction;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.network.OMTPackets;
import pellaren.openmodularturrets.registry.ModBlockEntities;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.registry.ModCreativeTabs;
import pellaren.openmodularturrets.registry.ModEntities;
import pellaren.openmodularturrets.registry.ModItems;
import pellaren.openmodularturrets.registry.ModMenus;
import pellaren.openmodularturrets.registry.ModSounds;
import pellaren.openmodularturrets.registry.TurretRegistry;

/**
 * The shared half of mod initialization: the {@link RegistrationStep} list and the common
 * setup.
 */
public final class OMTStartup {

    private OMTStartup() {
    }

    /**
     * The registration steps, in order.
     *
     * @return the ordered mod registration steps.
     */
    public static List<RegistrationStep> registrationSteps() {
        // List.of yields an unmodifiable list, so callers cannot add or reorder steps. Steps are
        // declared in the order given, with ModSounds first and ModMenus last.
        return List.of(
                new RegistrationStep(Registries.f_256840_, ModSounds::init),
                new RegistrationStep(Registries.f_256747_, ModBlocks::init),
                new RegistrationStep(Registries.f_256913_, ModItems::init),
                new RegistrationStep(Registries.f_256922_, ModBlockEntities::init),
                new RegistrationStep(Registries.f_256939_, ModEntities::init),
                new RegistrationStep(Registries.f_279569_, ModCreativeTabs::init),
                new RegistrationStep(Registries.f_256798_, ModMenus::init));
    }

    /**
     * Runs the common initialization: turret stat registration from the given plugins, packet
     * registration, the memory card block interceptor, and config assembly.
     *
     * @param plugins the addon {@link TurretRegistry.Plugin}s.
     */
    public static void init(List<TurretRegistry.Plugin> plugins) {
        OMT.LOGGER.info("Initializing Open Modular Turrets");

        // Plugins must be loaded before OMTConfig.init below, because that call takes the addon
        // default stats from TurretRegistry.
        TurretRegistry.load(plugins);
        OMTPackets.init();
        InteractiveBlock.addInterceptor((player, level, hand, hit) -> MemoryCardInteraction.use(player, level, hand,
                hit.m_82425_()));

        // Runs last so the config is built only after every plugin's stats have been loaded into
        // TurretRegistry.
        OMTConfig.init(TurretRegistry.addonDefaultStats());
    }
}
