// Stand-in for net.minecraftforge.client.ForgeHooksClient (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.Event;
import snownee.jade.Jade;

/** The client's loading steps that mods join, and the model layers they register. */
public class ForgeHooksClient {
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYER_DEFINITIONS = new ConcurrentHashMap<>();
    private static final Map<ModelLayerLocation, LayerDefinition> ROOTS = new ConcurrentHashMap<>();

    protected ForgeHooksClient() {}

    /**
     * The client's resource load, once the mods are set up: each event goes to every mod bus through
     * {@code modBuses}; model layers, renderers and block colours (the game's, then the mods') are registered, then the models baked.
     * Loading is then complete, and Jade registers its plugins.
     */
    public static void loadClient(Consumer<Event> modBuses, BlockColors blockColors, ModelManager modelManager) {
        modBuses.accept(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBuses.accept(new EntityRenderersEvent.RegisterRenderers());
        blockColors.registerDefaults();
        modBuses.accept(new RegisterColorHandlersEvent.Block(blockColors));
        modBuses.accept(new ModelEvent.ModifyBakingResult(modelManager.bake()));
        Jade.loadComplete();
    }

    public static void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> supplier) {
        LAYER_DEFINITIONS.put(layer, supplier);
    }

    /** The definition of a registered layer, made once; null for a layer nobody registered. */
    public static LayerDefinition layerDefinition(ModelLayerLocation layer) {
        Supplier<LayerDefinition> supplier = LAYER_DEFINITIONS.get(layer);
        return supplier == null ? null : ROOTS.computeIfAbsent(layer, key -> supplier.get());
    }
}
