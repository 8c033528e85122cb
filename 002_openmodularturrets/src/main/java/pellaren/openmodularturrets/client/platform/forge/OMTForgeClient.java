/*
 * Wires the shared OMTClient code into Forge's two event buses. The constructor first initialises
 * OMTClient with the plugins that ForgePlugins finds. It then adds mod-bus listeners that pass
 * each registration event's method, as a callback, to the matching OMTClient register call.
 * Finally it adds game-bus listeners for tooltips, logout, client ticks and level rendering, and
 * these forward to OMTClient, RayRenderer and TurretPlacementOutline.
 */
package pellaren.openmodularturrets.client.platform.forge;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import pellaren.omlib.client.platform.forge.ForgeCamoModel;
import pellaren.openmodularturrets.client.OMTClient;
import pellaren.openmodularturrets.client.api.OMTClientPlugin;
import pellaren.openmodularturrets.client.model.TurretModels;
import pellaren.openmodularturrets.client.render.effect.RayRenderer;
import pellaren.openmodularturrets.client.render.outline.TurretPlacementOutline;
import pellaren.openmodularturrets.platform.forge.ForgePlugins;

/**
 * Forge-side client registration: screens, item, block-entity and entity
 * renderers, model layers, colour handlers and the client game-bus hooks.
 */
public final class OMTForgeClient {
    public OMTForgeClient(IEventBus modBus) {
        // Initialisation runs before any listener is added, so the plugins are in place before any
        // listener below can run.
        OMTClient.init(ForgePlugins.find(
                OMTClientPlugin.Register.class, OMTClientPlugin.class, TurretModels.Plugin::new));

        // enqueueWork runs screen and item-renderer registration on the main thread, after setup,
        // rather than inside the parallel setup handler.
        modBus.addListener((FMLClientSetupEvent event) -> event.enqueueWork(() -> {
            OMTClient.registerScreens(MenuScreens::m_96206_);
            OMTClient.registerItemRenderers(ForgeItemRenderer::register);
        }));
        // Model layers go through their own event, separate from the renderers that use them.
        modBus.addListener(
                (EntityRenderersEvent.RegisterLayerDefinitions event) -> OMTClient.registerModelLayers(event::registerLayerDefinition));
        // Block-entity and entity renderers are both registered from the same event.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> {
            OMTClient.registerBlockEntityRenderers(event::registerBlockEntityRenderer);
            OMTClient.registerEntityRenderers(event::registerEntityRenderer);
        });
        // One colour handler, ForgeCamoModel::color, is registered for every block in
        // OMTClient.camoBlocks().
        modBus.addListener(
                (RegisterColorHandlersEvent.Block event) -> event.register(ForgeCamoModel::color, OMTClient.camoBlocks()));

        // Tooltip and logout hooks go on the game bus, not the mod bus.
        MinecraftForge.EVENT_BUS.addListener(
                (ItemTooltipEvent event) -> OMTClient.appendTooltip(event.getItemStack(), event.getFlags(), event.getToolTip()));
        MinecraftForge.EVENT_BUS.addListener(
                (ClientPlayerNetworkEvent.LoggingOut event) -> OMTClient.onDisconnect());

        // Turret ray clock and rendering, drawn with the world's transform stack.
        MinecraftForge.EVENT_BUS.addListener((TickEvent.ClientTickEvent event) -> {
            // Client ticks fire in both START and END phases, so filtering on END advances the ray
            // clock once per tick instead of twice.
            if (event.phase == TickEvent.Phase.END) RayRenderer.tick();
        });
        MinecraftForge.EVENT_BUS.addListener(OMTForgeClient::onRenderLevelStage);
    }

    private static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Rays and the placement outline draw after translucent blocks. The outline label draws in
        // the later particle stage. Every call gets the event's pose stack and the same camera
        // value.
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            RayRenderer.render(event.getPoseStack(), event.getCamera().m_90583_());
            TurretPlacementOutline.render(event.getPoseStack(), event.getCamera().m_90583_());
        } else if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
            TurretPlacementOutline.renderLabel(event.getPoseStack(), event.getCamera().m_90583_());
        }
    }
}
