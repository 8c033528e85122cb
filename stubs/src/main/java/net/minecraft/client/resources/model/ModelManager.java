// Stand-in for net.minecraft.client.resources.model.ModelManager (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** The baked model of every registered block state, by its model id. */
public class ModelManager {
    private final BakedModel missingModel = new SimpleBakedModel();
    private Map<ResourceLocation, BakedModel> models = Map.of();

    public ModelManager() {}

    /** Bakes a model for each state of each registered block and keeps the map, which stays open to change. */
    public Map<ResourceLocation, BakedModel> bake() {
        models = new HashMap<>();
        for (Block block : BuiltInRegistries.f_256975_) {
            for (BlockState state : block.m_49965_().getPossibleStates()) models.put(location(state), new SimpleBakedModel());
        }
        return models;
    }

    /** getBlockModel(state) */
    public BakedModel getBlockModel(BlockState state) { return models.getOrDefault(location(state), missingModel); }

    /** The state's model id: the block id and its {@code name=value} pairs. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ModelResourceLocation location(BlockState state) {
        return new ModelResourceLocation(BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()), state.getValues().entrySet().stream()
                .map(e -> e.getKey().getName() + "=" + ((Property) e.getKey()).getName((Comparable) e.getValue()))
                .collect(Collectors.joining(",")));
    }
}
