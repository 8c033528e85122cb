/*
 * Wires the turret mod into client setup. Each register method receives a registrar or callback
 * from its caller and hands it this mod's screens, model layers, block-entity, entity and item
 * renderers. init sets up camo screen extras, the ray renderer and turret models from the given
 * plugins. Tooltips come from running a fixed list of appenders over one shared output list, and
 * onDisconnect calls RayRenderer.clear. The only state held here is that immutable appender list.
 */
package pellaren.openmodularturrets.client;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

import pellaren.omlib.client.ScreenRegistrar;
import pellaren.omlib.client.camo.CamoModels;
import pellaren.omlib.client.screen.CamoScreenExtras;
import pellaren.omlib.client.tooltip.OwnershipWandTooltip;
import pellaren.openmodularturrets.client.model.TurretModels;
import pellaren.openmodularturrets.client.render.BlockEntityRendererRegistrar;
import pellaren.openmodularturrets.client.render.EntityRendererRegistrar;
import pellaren.openmodularturrets.client.render.blockentity.LeverRenderer;
import pellaren.openmodularturrets.client.render.blockentity.TurretRenderer;
import pellaren.openmodularturrets.client.render.effect.RayRenderer;
import pellaren.openmodularturrets.client.render.entity.PlasmaRenderer;
import pellaren.openmodularturrets.client.render.entity.ProjectileRenderers;
import pellaren.openmodularturrets.client.render.item.ItemStackRenderer;
import pellaren.openmodularturrets.client.render.item.LeverItemRenderer;
import pellaren.openmodularturrets.client.render.item.TurretItemRenderer;
import pellaren.openmodularturrets.client.screen.GeneratorScreen;
import pellaren.openmodularturrets.client.screen.TrapCamoExtras;
import pellaren.openmodularturrets.client.screen.TurretBaseScreen;
import pellaren.openmodularturrets.client.tooltip.AmmoTooltip;
import pellaren.openmodularturrets.client.tooltip.GeneratorTooltip;
import pellaren.openmodularturrets.client.tooltip.InventoryExpanderTooltip;
import pellaren.openmodularturrets.client.tooltip.LeverTooltip;
import pellaren.openmodularturrets.client.tooltip.MemoryCardTooltip;
import pellaren.openmodularturrets.client.tooltip.ModuleTooltip;
import pellaren.openmodularturrets.client.tooltip.OwnershipWandImmunityTooltip;
import pellaren.openmodularturrets.client.tooltip.TurretBaseTooltip;
import pellaren.openmodularturrets.client.tooltip.TurretTooltip;
import pellaren.openmodularturrets.registry.ModBlockEntities;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.registry.ModItems;
import pellaren.openmodularturrets.registry.ModMenus;

public final class OMTClient {

    /** Adds tooltip lines for a stack. */
    @FunctionalInterface
    private interface TooltipAppender {
        /**
         * Each tooltip class's static append method fits this signature, which lets the list below
         * hold plain method references.
         */
        void append(ItemStack stack, TooltipFlag flag, List<Component> out);
    }

    /**
     * The list order is the order lines appear in a tooltip: turret-base lines are added before
     * turret lines, ammo lines after those, and so on down to the ownership-wand immunity lines.
     */
    private static final List<TooltipAppender> TOOLTIPS = List.of(
            TurretBaseTooltip::append,
            TurretTooltip::append,
            AmmoTooltip::append,
            ModuleTooltip::append,
            LeverTooltip::append,
            GeneratorTooltip::append,
            InventoryExpanderTooltip::append,
            MemoryCardTooltip::append,
            OwnershipWandTooltip::append,
            OwnershipWandImmunityTooltip::append
    );

    private OMTClient() {}

    /** Client setup: camo screen extras, the ray renderer and the turret models from the plugins. */
    public static void init(List<TurretModels.Plugin> plugins) {
        CamoScreenExtras.register(TrapCamoExtras::addWidgets);
        RayRenderer.init();
        // The plugin list is passed through as given; what each plugin contributes is decided
        // inside TurretModels.init.
        TurretModels.init(plugins);
    }

    public static void registerScreens(ScreenRegistrar reg) {
        reg.register(ModMenus.TURRET_BASE, TurretBaseScreen::new);
        reg.register(ModMenus.GENERATOR, GeneratorScreen::new);
    }

    public static void registerModelLayers(BiConsumer<ModelLayerLocation, Supplier<LayerDefinition>> reg) {
        // Turret layers are registered first, then the lever and plasma layers. Each is paired
        // with a method reference, so its createLayer runs only when the consumer calls get on the
        // supplier.
        TurretModels.registerLayers(reg);
        reg.accept(LeverRenderer.LAYER, LeverRenderer::createLayer);
        reg.accept(PlasmaRenderer.LAYER, PlasmaRenderer::createLayer);
    }

    public static void registerBlockEntityRenderers(BlockEntityRendererRegistrar reg) {
        // Only turret and lever block entities get custom renderers here.
        reg.register(ModBlockEntities.TURRET, TurretRenderer::new);
        reg.register(ModBlockEntities.LEVER, LeverRenderer::new);
    }

    public static void registerEntityRenderers(EntityRendererRegistrar reg) {
        // Projectile renderers are registered through the same registrar by ProjectileRenderers
        // itself.
        ProjectileRenderers.register(reg);
    }

    public static void registerItemRenderers(BiConsumer<Item, ItemStackRenderer> reg) {
        // One lever renderer instance is created and handed over for the lever item, while turret
        // items are registered in bulk from the ModItems.TURRETS collection.
        reg.accept(ModItems.LEVER, new LeverItemRenderer());
        TurretItemRenderer.register(ModItems.TURRETS, reg);
    }

    /** Blocks rendered with cutout: the fences. */
    public static List<? extends Block> cutoutBlocks() {
        // The wildcard return type allows the fence list's element type to be a Block subclass.
        return ModBlocks.FENCES;
    }

    /**
     * Each camo block's registry id is looked up and its namespace compared exactly. For example,
     * a block with id openmodularturrets:x is kept, while any block under another namespace is
     * dropped. Survivors are collected into a new array in stream order.
     */
    public static Block[] camoBlocks() {
        /* Only the camo blocks in this mod's namespace. */
        return CamoModels.camoBlocks().stream()
                .filter(camo -> BuiltInRegistries.f_256975_.m_7981_(camo).m_135827_().equals("openmodularturrets"))
                .toArray(Block[]::new);
    }

    /** Runs every tooltip appender, in order, on the stack. */
    public static void appendTooltip(ItemStack stack, TooltipFlag flag, List<Component> out) {
        // All appenders write into the same out list, so each one sees the lines added before it.
        // Because nothing is caught here, an exception from one appender stops the ones after it.
        for (TooltipAppender appender : TOOLTIPS) appender.append(stack, flag, out);
    }

    /* --- cleanup on disconnect ----------------------------------------------- */

    public static void onDisconnect() {
        // Only the ray renderer is cleared on disconnect; the renderers and model registrations
        // set up above are left as they are.
        RayRenderer.clear();
    }
}
