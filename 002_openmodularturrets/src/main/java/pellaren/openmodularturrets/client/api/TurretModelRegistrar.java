package pellaren.openmodularturrets.client.api;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

import pellaren.openmodularturrets.client.model.PortedTurretModel;
import pellaren.openmodularturrets.client.model.TurretModel;
import pellaren.openmodularturrets.core.turret.TurretType;

import org.jetbrains.annotations.Nullable;

/**
 * Where client plugins register a model for each TurretType, either with their own factory or as a
 * PortedTurretModel.
 */
public interface TurretModelRegistrar {

    /**
     * Register an arbitrary {@link TurretModel}, built from the baked root part of the given layer.
     * Most addons want {@link #register(TurretType, Supplier, ResourceLocation, String, String)}
     * instead.
     */
    void register(TurretType type, Supplier<LayerDefinition> layer, Function<ModelPart, TurretModel> factory);

    /**
     * Register a {@link PortedTurretModel} with the given texture.
     *
     * @param yawPath   Path to the yaw node, or null.
     * @param pitchPath Path to the pitch node, or null.
     */
    default void register(TurretType type,
                          Supplier<LayerDefinition> layer,
                          ResourceLocation texture,
                          @Nullable String yawPath,
                          @Nullable String pitchPath) {
        // The factory keeps the texture and both paths and applies them to each baked root; null
        // yaw or pitch paths reach PortedTurretModel unchanged.
        this.register(type, layer, root -> new PortedTurretModel(root, texture, yawPath, pitchPath));
    }
}
