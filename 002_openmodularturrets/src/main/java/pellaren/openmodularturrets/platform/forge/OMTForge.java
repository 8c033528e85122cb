package pellaren.openmodularturrets.platform.forge;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

import pellaren.omlib.registry.RegistrationStep;
import pellaren.openmodularturrets.api.OMTPlugin;
import pellaren.openmodularturrets.entity.projectile.KillCounter;
import pellaren.openmodularturrets.entity.projectile.TurretLoot;
import pellaren.openmodularturrets.registry.TurretRegistry;
import pellaren.openmodularturrets.startup.OMTStartup;

/**
 * OMT's Forge entrypoint — a thin shim; everything loader-neutral is in {@link OMTStartup}.
 *
 * <ul>
 *   <li>Plugin discovery reads the mods' scan data directly.</li>
 *   <li>Registration listeners do nothing but forward each {@code RegisterEvent} to its
 *       {@link RegistrationStep}s, and {@code FMLCommonSetupEvent} checks that every step ran.</li>
 *   <li>The kill counter rides the loader's living-death event.</li>
 *   <li>The client entrypoint is reached by reflection so a dedicated server never touches client
 *       classes.</li>
 * </ul>
 */
@Mod("openmodularturrets")
public final class OMTForge {

    private static final String CLIENT_ENTRYPOINT =
            "pellaren.openmodularturrets.client.platform.forge.OMTForgeClient";

    /**
     * Steps are fixed at construction; done fills as RegisterEvents arrive.
     */
    private final List<RegistrationStep> steps = OMTStartup.registrationSteps();
    private final Set<RegistrationStep> done = new HashSet<>();

    public OMTForge() {
        final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Plugins are discovered and handed to startup before any listener is added, so they exist
        // before registration events fire.
        OMTStartup.init(ForgePlugins.find(
                OMTPlugin.Register.class, OMTPlugin.class, TurretRegistry.Plugin::new));

        modBus.addListener(this::onRegister);
        modBus.addListener(this::onCommonSetup);
        // LOWEST priority lets other listeners cancel or change the death first.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, OMTForge::onLivingDeath);
        MinecraftForge.EVENT_BUS.addListener(OMTForge::onLivingDrops);

        if (FMLEnvironment.dist == Dist.CLIENT) {
            startClient(modBus);
        }
    }

    private static void startClient(final IEventBus modBus) {
        try {
            // Loaded by name so the client class is never linked on a dedicated server.
            final Class<?> client = Class.forName(CLIENT_ENTRYPOINT);
            client.getConstructor(IEventBus.class).newInstance(modBus);
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException("Could not start the client entrypoint " + CLIENT_ENTRYPOINT, e);
        }
    }

    /**
     * Fires once per registry; every step whose registry key matches runs at that point, possibly
     * several per event.
     */
    private void onRegister(final RegisterEvent event) {
        for (final RegistrationStep step : steps) {
            if (step.registry().equals(event.getRegistryKey())) {
                step.register().run();
                done.add(step);
            }
        }
    }

    /**
     * A step whose registry never fired would leave its entries unregistered, so startup fails
     * here, listing the missing steps.
     */
    private void onCommonSetup(final FMLCommonSetupEvent event) {
        if (done.size() != steps.size()) {
            final List<RegistrationStep> missing = steps.stream().filter(step -> !done.contains(step)).toList();
            throw new IllegalStateException("Registration steps never ran: " + missing);
        }
    }

    private static void onLivingDeath(final LivingDeathEvent event) {
        // Counts only server-side deaths, so a kill is not counted twice on an integrated client.
        if (!event.getEntity().m_9236_().m_5776_()) {
            KillCounter.onDeath(event.getEntity(), event.getSource());
        }
    }

    private static void onLivingDrops(final LivingDropsEvent event) {
        // A turret kill whose source disallows loot drops nothing.
        if (!TurretLoot.mayDropLoot(event.getEntity(), event.getSource())) {
            event.setCanceled(true);
        }
    }
}
