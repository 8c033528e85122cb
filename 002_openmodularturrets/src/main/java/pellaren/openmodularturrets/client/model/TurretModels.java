package pellaren.openmodularturrets.client.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

import pellaren.omlib.compat.VersionCompat;
import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.client.api.OMTClientPlugin;
import pellaren.openmodularturrets.client.api.TurretModelRegistrar;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.turret.TurretTypes;

import org.jetbrains.annotations.Nullable;

/**
 * Where turret models come from.
 *
 * <p>Every model is a layer definition bound to its turret's id, under {@code "main"}, registered
 * once per turret type by the built-ins and by client plugins.
 */
public final class TurretModels {

  /** A turret's model layer, its definition and the factory that builds the model from it. */
  private record Entry(ModelLayerLocation layer, Supplier<LayerDefinition> definition,
      Function<ModelPart, TurretModel> factory) {

  }

  /** Part paths of the two-part holder rig. */
  private static final String HOLDER = "base/holder";
  private static final String HOLDER_WEAPON = HOLDER + "/weapon";

  /**
   * Keeps registration order, which is the order the layers are handed out in.
   */
  private static final Map<TurretType, Entry> ENTRIES = new LinkedHashMap<>();

  private TurretModels() {
  }

  /** A registrar plugin tagged with the mod that supplied it, so a crash can name the offender. */
  public record Plugin(String modId, OMTClientPlugin plugin) {

  }

  /**
   * Collect every model, from the built-ins first and then the plugins. A failing plugin is reported
   * with its mod id.
   */
  public static void init(List<Plugin> plugins) {
    registerBuiltIn(TurretModels::put);
    for (Plugin plugin : plugins) {
      try {
        plugin.plugin().registerTurretModels(TurretModels::put);
      } catch (RuntimeException e) {
        throw new IllegalStateException(
            "Mod " + plugin.modId() + " failed to register its turret models", e);
      }
    }
    // A type with no model only logs a warning, so startup still goes on.
    for (TurretType type : TurretTypes.all()) {
      if (!ENTRIES.containsKey(type)) {
        OMT.LOGGER.warn("Turret {} has no model and is invisible", type);
      }
    }
  }

  /** Hands every model layer and its definition to {@code registrar}. */
  public static void registerLayers(
      BiConsumer<ModelLayerLocation, Supplier<LayerDefinition>> registrar) {
    // Walks entries in registration order: built-ins, then plugins in list order.
    ENTRIES.values().forEach(entry -> registrar.accept(entry.layer(), entry.definition()));
  }

  /**
   * Every built-in, registered through the same {@link TurretModelRegistrar} an addon mod uses.
   */
  private static void registerBuiltIn(TurretModelRegistrar registrar) {
    aimed(registrar, TurretType.MACHINE_GUN_TURRET, TurretModelDefinitions::machineGunTurret);
    aimed(registrar, TurretType.DISPOSABLE_TURRET, TurretModelDefinitions::disposableTurret);
    aimed(registrar, TurretType.POTATO_CANNON_TURRET, TurretModelDefinitions::potatoCannonTurret);
    aimed(registrar, TurretType.CROSSBOW_TURRET, TurretModelDefinitions::crossbowTurret);
    aimed(registrar, TurretType.INCENDIARY_TURRET, TurretModelDefinitions::incendiaryTurret);
    aimed(registrar, TurretType.GRENADE_TURRET, TurretModelDefinitions::grenadeTurret);
    aimed(registrar, TurretType.ROCKET_TURRET, TurretModelDefinitions::rocketTurret);
    aimed(registrar, TurretType.LASER_TURRET, TurretModelDefinitions::laserTurret);
    aimed(registrar, TurretType.PLASMA_TURRET, TurretModelDefinitions::plasmaTurret);
    // The railgun aims a single part on both axes.
    registrar.register(TurretType.RAILGUN_TURRET, TurretModelDefinitions::railgunTurret,
        texture(TurretType.RAILGUN_TURRET), "base/weapon", "base/weapon");
    // Null paths build a model that never turns any part when aimed.
    registrar.register(TurretType.ARC_TURRET, TurretModelDefinitions::arcTurret,
        texture(TurretType.ARC_TURRET), null, null);
    registrar.register(TurretType.SLOWING_TURRET, TurretModelDefinitions::slowingTurret,
        texture(TurretType.SLOWING_TURRET), null, null);
    registrar.register(TurretType.TELEPORTER_TURRET, TurretModelDefinitions::teleporterTurret,
        texture(TurretType.TELEPORTER_TURRET), null, null);
    // The melee has no aimable part - its top turns, but as a shaft spin rather than a gimbal.
    registrar.register(TurretType.MELEE_TURRET, TurretModelDefinitions::meleeTurret,
        MeleeTurretModel::new);
  }

  /**
   * The turrets on the two-part holder rig: the {@link #HOLDER} turns with the yaw and the
   * {@link #HOLDER_WEAPON} with the pitch.
   */
  private static void aimed(TurretModelRegistrar registrar, TurretType type,
      Supplier<LayerDefinition> definition) {
    registrar.register(type, definition, texture(type), HOLDER, HOLDER_WEAPON);
  }

  private static ResourceLocation texture(TurretType type) {
    // Uses only the type's path, so the texture always sits under this mod's namespace even for
    // addon types.
    return OMT.id("textures/block/turret/" + type.getPath() + ".png");
  }

  private static void put(TurretType type, Supplier<LayerDefinition> definition,
      Function<ModelPart, TurretModel> factory) {
    // Duplicates are rejected, not replaced, so the first registration for a type always stands.
    if (ENTRIES.containsKey(type)) {
      // One model per type.
      throw new IllegalArgumentException("Turret " + type + " already has a model");
    }
    // The layer id copies the type's own namespace and path, e.g. an addon type "addon:foo" gets
    // layer "addon:foo#main".
    ModelLayerLocation layer = new ModelLayerLocation(VersionCompat.id(type.getNamespace(), type.getPath()), "main");
    ENTRIES.put(type, new Entry(layer, definition, factory));
  }

  /** Bakes every registered model. */
  public static Map<TurretType, TurretModel> bake(EntityModelSet models) {
    // Every call builds fresh model instances from the current model set, so nothing is shared
    // with earlier bakes.
    Map<TurretType, TurretModel> baked = new HashMap<>();
    ENTRIES.forEach((type, entry) -> baked.put(type,
        entry.factory().apply(models.m_171103_(entry.layer()))));
    return Collections.unmodifiableMap(baked);
  }

  /**
   * Bakes the model of a single turret type, or returns null if it has none.
   */
  @Nullable
  public static TurretModel bake(EntityModelSet models, TurretType type) {
    Entry entry = ENTRIES.get(type);
    // Returns a new instance each call, so per-turret state such as aim or activity is never
    // shared between callers.
    return entry == null
        ? null
        : entry.factory().apply(models.m_171103_(entry.layer()));
  }

  /**
   * Whether {@code type} has a registered model.
   */
  public static boolean hasModel(TurretType type) {
    return ENTRIES.containsKey(type);
  }
}
