/*
 * Defines OMT's damage type keys and records a message id for each, so a DamageType can be built
 * later from the key alone. Every static key goes through create(String, String), which fills
 * DEFINITIONS as a side effect. DEFINITIONS is declared before the keys, so the map exists when
 * their initializers run. The two lists group keys for callers, and create(ResourceKey) turns a
 * key into a DamageType using its stored message id.
 */
package pellaren.openmodularturrets.registry;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

import pellaren.openmodularturrets.OMT;

/**
 * The damage type keys and their message ids.
 */
public final class ModDamageTypes {

    /** Damage type keys and their message ids, in registration order. */
    public static final Map<ResourceKey<DamageType>, String> DEFINITIONS = new LinkedHashMap<>();

    public static final ResourceKey<DamageType> BULLET =
            create("bullet", "bullet");
    public static final ResourceKey<DamageType> BLAZING_CLAY =
            create("blazing_clay", "blazing_clay");
    public static final ResourceKey<DamageType> GRENADE =
            create("grenade", "grenade");
    /**
     * Armor-bypass variants share the message id of their base type, so grenade_armor_bypass
     * reports as openmodularturrets.grenade. The arc and plasma variants follow the same pattern.
     */
    public static final ResourceKey<DamageType> GRENADE_ARMOR_BYPASS =
            create("grenade_armor_bypass", "grenade");
    public static final ResourceKey<DamageType> ROCKET =
            create("rocket", "rocket");
    public static final ResourceKey<DamageType> ARROW =
            create("arrow", "arrow");
    public static final ResourceKey<DamageType> POTATO =
            create("potato", "potato");
    public static final ResourceKey<DamageType> DISPOSABLE =
            create("disposable", "disposable");
    public static final ResourceKey<DamageType> PLASMA =
            create("plasma", "plasma");
    public static final ResourceKey<DamageType> PLASMA_ARMOR_BYPASS =
            create("plasma_armor_bypass", "plasma");
    public static final ResourceKey<DamageType> LASER =
            create("laser", "laser");
    public static final ResourceKey<DamageType> RAILGUN =
            create("railgun", "railgun");
    public static final ResourceKey<DamageType> ARC =
            create("arc", "arc");
    public static final ResourceKey<DamageType> ARC_ARMOR_BYPASS =
            create("arc_armor_bypass", "arc");
    public static final ResourceKey<DamageType> MELEE =
            create("melee", "melee");

    /** Damage types that bypass armor. */
    public static final List<ResourceKey<DamageType>> ARMOR_BYPASSING = List.of(
            GRENADE_ARMOR_BYPASS, PLASMA_ARMOR_BYPASS, RAILGUN, ARC_ARMOR_BYPASS);

    /** Damage types dealt by projectiles. */
    public static final List<ResourceKey<DamageType>> PROJECTILE = List.of(
            BULLET, BLAZING_CLAY, GRENADE, GRENADE_ARMOR_BYPASS, ROCKET,
            ARROW, POTATO, DISPOSABLE, PLASMA, PLASMA_ARMOR_BYPASS);

    private ModDamageTypes() {
    }

    /** Creates the key for the given id, with the message id "openmodularturrets.&lt;messageId&gt;". */
    private static ResourceKey<DamageType> create(String id, String messageId) {
        // The key lives in the damage type registry under OMT.id(id), so for example "arc" becomes
        // OMT.id("arc").
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, OMT.id(id));
        // Creating the same id twice would replace the earlier message id, and LinkedHashMap keeps
        // the key in its first-insert position.
        DEFINITIONS.put(key, "openmodularturrets." + messageId);
        return key;
    }

    /** All damage type keys. */
    public static Set<ResourceKey<DamageType>> all() {
        // Returns a live view of DEFINITIONS' keys in creation order. The view cannot add entries,
        // but removing from it also removes from DEFINITIONS.
        return DEFINITIONS.keySet();
    }

    /**
     * Builds the damage type for a key, using its message id.
     */
    public static DamageType create(ResourceKey<DamageType> key) {
        // A key never passed through create has no entry, so it gets a null message id. 0.1F is
        // passed as the DamageType's exhaustion.
        return new DamageType(DEFINITIONS.get(key), 0.1F);
    }
}
