package pellaren.openmodularturrets.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

import pellaren.openmodularturrets.OMT;

/**
 * The mod's sound events. They are built when the class loads, because the built-in weapons take
 * them while the mod is constructed, and registered later by {@link #init()}.
 */
public final class ModSounds {

    /** Sound events by id, in registration order. */
    private static final Map<ResourceLocation, SoundEvent> SOUNDS = new LinkedHashMap<>();

    /**
     * SOUNDS must stay declared above these fields. Static initialisers run top to bottom, so
     * otherwise create would put into a map that is still null.
     */
    public static final SoundEvent TURRET_DEPLOY = create("turret_deploy");
    public static final SoundEvent TURRET_RETRACT = create("turret_retract");
    public static final SoundEvent AMPED = create("amped");
    public static final SoundEvent WARNING = create("warning");
    public static final SoundEvent WINDUP = create("windup");
    public static final SoundEvent BULLET_HIT = create("bullet_hit");
    public static final SoundEvent LASER_HIT = create("laser_hit");
    public static final SoundEvent RAIL_GUN_HIT = create("rail_gun_hit");
    public static final SoundEvent DISPOSABLE_LAUNCH = create("disposable_launch");
    public static final SoundEvent POTATO_LAUNCH = create("potato_launch");
    public static final SoundEvent MACHINE_GUN_LAUNCH = create("machine_gun_launch");
    public static final SoundEvent INCENDIARY_LAUNCH = create("incendiary_launch");
    public static final SoundEvent GRENADE_LAUNCH = create("grenade_launch");
    public static final SoundEvent ROCKET_LAUNCH = create("rocket_launch");
    public static final SoundEvent PLASMA_LAUNCH = create("plasma_launch");
    public static final SoundEvent SLOWING_LAUNCH = create("slowing_launch");
    public static final SoundEvent TELEPORT_LAUNCH = create("teleport_launch");
    public static final SoundEvent ARC_LAUNCH = create("arc_launch");
    public static final SoundEvent LASER_LAUNCH = create("laser_launch");
    public static final SoundEvent RAIL_GUN_LAUNCH = create("rail_gun_launch");

    private ModSounds() {
    }

    /**
     * This only builds the event and records it. Nothing reaches the registry until init runs.
     */
    private static SoundEvent create(String name) {
        ResourceLocation id = OMT.id(name);
        SoundEvent sound = SoundEvent.m_262824_(id);
        // Entries are keyed by id, so a repeated name replaces the earlier event in the map. Each
        // field still keeps its own instance.
        SOUNDS.put(id, sound);
        return sound;
    }

    /**
     * Registers every sound event; it must run while the sound event registry still accepts
     * entries.
     */
    public static void init() {
        // LinkedHashMap keeps insertion order, so events are registered in the order the fields
        // are declared.
        SOUNDS.forEach((id, sound) -> Registry.m_122965_(BuiltInRegistries.f_256894_, id, sound));
    }
}
