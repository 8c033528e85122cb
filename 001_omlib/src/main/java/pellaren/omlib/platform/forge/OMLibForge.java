/*
 * Forge mod entrypoint whose constructor installs the platform services, runs common startup and
 * wires listeners on the mod bus and the game bus. Registration steps from OMLibStartup run when
 * Forge fires a RegisterEvent for a matching registry key, and each one is recorded in done.
 * Common setup fails loudly if any step never matched. On the game bus it attaches capability
 * bridges to block entities, routes right-clicks through InteractiveBlock and syncs config to
 * joining server players, and on client dists it constructs the client entrypoint reflectively
 * with the mod bus.
 */
package pellaren.omlib.platform.forge;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

import pellaren.omlib.block.InteractiveBlock;
import pellaren.omlib.network.ConfigSync;
import pellaren.omlib.platform.Platform;
import pellaren.omlib.registry.RegistrationStep;
import pellaren.omlib.startup.OMLibStartup;

/**
 * Common Forge entrypoint: drives the declared registration steps, attaches the
 * block capabilities, hooks config sync on join and the block-use dispatch, then
 * starts the client entrypoint on client dists.
 */
@Mod("omlib")
public final class OMLibForge {

    /**
     * Loaded only by name through reflection, so that class must keep this package and name and a
     * public constructor taking IEventBus.
     */
    private static final String CLIENT_ENTRYPOINT = "pellaren.omlib.client.platform.forge.OMLibForgeClient";

    /**
     * Field initializers run before the constructor body, so this list is fetched before
     * Platform.ensureInstalled and OMLibStartup.init run.
     */
    private final List<RegistrationStep> steps = OMLibStartup.registrationSteps();
    /**
     * Holds the steps that matched a registry at least once; a step that matches again is counted
     * only once.
     */
    private final Set<RegistrationStep> done = new HashSet<>();

    public OMLibForge() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Platform.ensureInstalled();
        OMLibStartup.init();
        modBus.addListener(this::onRegister);
        modBus.addListener(this::onCommonSetup);
        // Registering against BlockEntity.class limits attach to capability events fired for block
        // entities.
        MinecraftForge.EVENT_BUS.addGenericListener(BlockEntity.class, ForgeBlockCapabilities::attach);
        MinecraftForge.EVENT_BUS.addListener(OMLibForge::onRightClickBlock);
        MinecraftForge.EVENT_BUS.addListener(OMLibForge::onPlayerLoggedIn);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            startClient(modBus);
        }
    }

    private static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Only a ServerPlayer entity reaches config sync.
        if (event.getEntity() instanceof ServerPlayer player) {
            ConfigSync.onPlayerJoin(player);
        }
    }

    private static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        InteractionResult result = InteractiveBlock.handleUse(event.getEntity(), event.getLevel(), event.getHand(), event.getHitVec());
        // Any result other than PASS cancels Forge's default handling and reports that result;
        // PASS lets normal use go on.
        if (result != InteractionResult.PASS) {
            event.setCanceled(true);
            event.setCancellationResult(result);
        }
    }

    private static void startClient(IEventBus modBus) {
        try {
            // Reflective so common code never references client classes directly.
            Class.forName(CLIENT_ENTRYPOINT).getConstructor(IEventBus.class).newInstance(modBus);
        } catch (ReflectiveOperationException e) {
            // Failing to find, construct or instantiate the class aborts mod construction with an
            // exception that names the class.
            throw new IllegalStateException("Could not start the client entrypoint " + CLIENT_ENTRYPOINT, e);
        }
    }

    private void onRegister(final RegisterEvent event) {
        for (RegistrationStep step : steps) {
            // A step runs for each RegisterEvent whose registry key equals its own, and several
            // steps may share one key.
            if (step.registry().equals(event.getRegistryKey())) {
                step.register().run();
                done.add(step);
            }
        }
    }

    private void onCommonSetup(final FMLCommonSetupEvent event) {
        // Compares counts only: for example, 5 steps with 4 in done throws and lists the one step
        // missing from done.
        if (done.size() != steps.size()) {
            List<RegistrationStep> missing = steps.stream().filter(step -> !done.contains(step)).toList();
            throw new IllegalStateException("Registration steps never ran: " + missing);
        }
    }
}
