/*
 * Collects turret and ammo definitions into two maps that only Registrar objects write to, and
 * only while load runs. load registers the built-in turrets, then gives each plugin its own
 * Registrar, then checks that every TurretTypes entry got a definition. It then freezes
 * TurretTypes, after which every registrar call throws. Writes hold the TurretRegistry class lock,
 * the same lock load takes.
 */
package pellaren.openmodularturrets.registry;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.api.AmmoDefinition;
import pellaren.openmodularturrets.api.OMTPlugin;
import pellaren.openmodularturrets.api.TurretDefinition;
import pellaren.openmodularturrets.api.TurretRegistrar;
import pellaren.openmodularturrets.core.settings.TurretStats;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.turret.TurretTypes;
import pellaren.openmodularturrets.item.AmmoItem;

/**
 * The live registry of turret definitions: built-in turrets plus any that other mods contribute
 * through {@link OMTPlugin}s.
 */
public final class TurretRegistry {

    /**
     * Insertion order puts built-in definitions first, then plugin ones in plugin list order, and
     * turrets() returns them in that order.
     */
    private static final Map<TurretType, TurretDefinition> TURRETS = new LinkedHashMap<>();
    private static final Map<AmmoType, AmmoDefinition> AMMO = new LinkedHashMap<>();

    private static boolean loaded;

    private TurretRegistry() {
    }

    /** An addon plugin paired with the id of the mod that supplied it. */
    public record Plugin(String modId, OMTPlugin plugin) {
    }

    /**
     * Registers built-in turrets first, then the plugins in list order, then freezes the turret
     * type table. Only the first call has any effect.
     */
    public static synchronized void load(List<Plugin> plugins) {
        if (loaded) {
            return;
        }
        // This is set before any registering starts, so a call that fails partway through still
        // leaves later calls returning at once.
        loaded = true;

        BuiltinTurrets.register(new Registrar("openmodularturrets"));
        for (Plugin plugin : plugins) {
            try {
                plugin.plugin().registerTurrets(new Registrar(plugin.modId()));
            } catch (RuntimeException e) {
                // Definitions that earlier plugins already added stay in the maps, and the message
                // names the failing mod.
                throw new IllegalStateException("Mod " + plugin.modId()
                        + " failed to register its turrets", e);
            }
        }

        // A type can exist in TurretTypes without a definition, for instance one declared there
        // but never passed to registerTurret. That case is caught here before the table is frozen.
        for (TurretType type : TurretTypes.all()) {
            if (!TURRETS.containsKey(type)) {
                throw new IllegalStateException("Turret type " + type
                        + " was registered without a turret definition");
            }
        }
        TurretTypes.freeze();

        // With, say, 12 built-in and 2 plugin turrets, this logs 14 turrets (2 added by other
        // mods).
        OMT.LOGGER.info("Registered {} turrets ({} added by other mods)",
                TURRETS.size(), TURRETS.keySet().stream().filter(t -> !t.isBuiltIn()).count());
    }

    /**
     * Unlike find, a type with no definition is treated as an error instead of giving an empty
     * result.
     */
    public static TurretDefinition get(TurretType type) {
        TurretDefinition definition = TURRETS.get(type);
        if (definition == null) {
            throw new IllegalStateException("Unknown turret type " + type);
        }
        return definition;
    }

    public static Optional<TurretDefinition> find(TurretType type) {
        return Optional.ofNullable(TURRETS.get(type));
    }

    public static Collection<TurretDefinition> turrets() {
        return Collections.unmodifiableCollection(TURRETS.values());
    }

    /** Default stats supplied by turrets from other mods, keyed by type. */
    public static Map<TurretType, TurretStats> addonDefaultStats() {
        // Builds a fresh map on each call, and the map is empty when no plugin added turrets.
        Map<TurretType, TurretStats> stats = new LinkedHashMap<>();
        for (TurretDefinition definition : TURRETS.values()) {
            if (!definition.type().isBuiltIn()) {
                stats.put(definition.type(), definition.defaultStats());
            }
        }
        return stats;
    }

    public static Optional<AmmoDefinition> ammo(AmmoType type) {
        return Optional.ofNullable(AMMO.get(type));
    }

    /** Whether a stack is ammunition of the given type. */
    public static boolean isAmmo(ItemStack stack, AmmoType type) {
        AmmoDefinition definition = AMMO.get(type);
        if (definition != null) {
            return definition.matches(stack);
        }
        // When no definition exists for the type, the stack's item as returned by m_41720_ must be
        // an AmmoItem whose ammo type equals the requested one.
        return stack.m_41720_() instanceof AmmoItem item && item.getAmmoType().equals(type);
    }

    /** Whether a stack matches any registered ammo definition. */
    public static boolean isAnyAmmo(ItemStack stack) {
        // Only registered definitions are checked, so an AmmoItem whose type has no AmmoDefinition
        // does not count here, even though isAmmo accepts it.
        for (AmmoDefinition definition : AMMO.values()) {
            if (definition.matches(stack)) {
                return true;
            }
        }
        return false;
    }

    /** Registrar handed to one mod, tagged with that mod's id. */
    private record Registrar(String modId) implements TurretRegistrar {

        @Override
        public void registerTurret(TurretDefinition definition) {
            synchronized (TurretRegistry.class) {
                TurretType type = definition.type();
                if (TurretTypes.isFrozen()) {
                    throw new IllegalStateException(modId + " registered turret " + type + " too late");
                }
                // A non-built-in type also counts as a duplicate when TurretTypes already holds
                // any type with its id, such as one another mod registered first.
                if (TURRETS.containsKey(type)
                        || (!type.isBuiltIn() && TurretTypes.byId(type.getId()).isPresent())) {
                    throw new IllegalArgumentException(modId + " registered turret " + type + " twice");
                }
                // Built-in types are accepted only from the openmodularturrets registrar, and only
                // when the object is the very one TurretTypes holds for that id.
                if (type.isBuiltIn()
                        && (!"openmodularturrets".equals(modId) || TurretTypes.byId(type.getId()).orElse(null) != type)) {
                    throw new IllegalArgumentException(modId
                            + " may not register turrets in the openmodularturrets namespace: " + type);
                }
                if (!type.isBuiltIn()) {
                    // A mod registering a type in another namespace only gets a warning and is not
                    // rejected.
                    if (!type.getNamespace().equals(modId)) {
                        OMT.LOGGER.warn("{} registered turret {} outside its own namespace", modId, type);
                    }
                    // Adding the type to TurretTypes lets the byId check above catch a second
                    // registration with the same id.
                    TurretTypes.register(type);
                }
                TURRETS.put(type, definition);
            }
        }

        @Override
        public void registerAmmo(AmmoDefinition definition) {
            synchronized (TurretRegistry.class) {
                // Ammo is checked only for the freeze and for a repeated type, with no namespace
                // rules.
                if (TurretTypes.isFrozen()) {
                    throw new IllegalStateException(modId + " registered ammo "
                            + definition.type() + " too late");
                }
                if (AMMO.containsKey(definition.type())) {
                    throw new IllegalArgumentException(modId + " registered ammo "
                            + definition.type() + " twice");
                }
                AMMO.put(definition.type(), definition);
            }
        }
    }
}
