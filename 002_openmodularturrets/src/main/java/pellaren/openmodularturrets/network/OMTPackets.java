package pellaren.openmodularturrets.network;

import pellaren.omlib.compat.network.NetworkCompat;
import pellaren.omlib.compat.network.PacketType;
import pellaren.openmodularturrets.OMT;

/**
 * OMT's typed packet registrations — the one place routes are declared.
 */
public final class OMTPackets {

    /** Server→client cosmetic projectile ray; routing is a distance check (see {@link RayPacket#send}). */
    public static final PacketType<RayPacket> RAY = NetworkCompat.registerS2C(
            OMT.id("ray"),
            RayPacket::write,
            RayPacket::read);

    /** Turret-base client→server traffic: actions and settings. */
    public static final PacketType<BasePackets.SimpleAction> BASE_ACTION = NetworkCompat.registerC2S(
            OMT.id("base_action"),
            BasePackets.SimpleAction::write,
            BasePackets.SimpleAction::read,
            BasePacketHandler::handleAction);

    /**
     * Range changes need settings access on the base.
     */
    public static final PacketType<BasePackets.SetRange> SET_RANGE = NetworkCompat.registerC2S(
            OMT.id("set_range"),
            BasePackets.SetRange::write,
            BasePackets.SetRange::read,
            BasePacketHandler::handleSetRange);

    /**
     * Each targeting category is toggled by its own packet, never as a combined mode.
     */
    public static final PacketType<BasePackets.SetTargeting> SET_TARGETING = NetworkCompat.registerC2S(
            OMT.id("set_targeting"),
            BasePackets.SetTargeting::write,
            BasePackets.SetTargeting::read,
            BasePacketHandler::handleSetTargeting);

    /**
     * Holds only constants and is never instantiated.
     */
    private OMTPackets() {
    }

    /** Touch once during common init so the registrations above have run. */
    public static void init() {
    }
}
