/*
 * Registers OMLib's packet types with NetworkCompat as static fields. There is one
 * server-to-client config sync and seven client-to-server packets for the camo screen and the
 * trust list. Each registration pairs a write and a read codec, and each client-to-server one also
 * has a server handler. The registrations run when the class initialises, and calling init is
 * enough to trigger that.
 */
package pellaren.omlib.network;

import pellaren.omlib.OMLib;
import pellaren.omlib.compat.network.NetworkCompat;
import pellaren.omlib.compat.network.PacketType;

/**
 * OMLib's typed packet registrations — the one place routes are declared.
 */
public final class OMLibPackets {

    /** Server→client: a mod's config, sent on join; the client handler is bound in OMLibClient. */
    public static final PacketType<ConfigSyncPacket> CONFIG_SYNC = NetworkCompat.registerS2C(
            OMLib.id("config_sync"),
            ConfigSyncPacket::write,
            ConfigSyncPacket::read);

    /**
     * These three camo packets share CamoPacketHandler, one handler method per packet type.
     */
    public static final PacketType<CamoPackets.OpenMenu> OPEN_CAMO_MENU = NetworkCompat.registerC2S(
            OMLib.id("open_camo_menu"),
            CamoPackets.OpenMenu::write,
            CamoPackets.OpenMenu::read,
            CamoPacketHandler::handleOpenMenu);

    public static final PacketType<CamoPackets.Back> CAMO_BACK = NetworkCompat.registerC2S(
            OMLib.id("camo_back"),
            CamoPackets.Back::write,
            CamoPackets.Back::read,
            CamoPacketHandler::handleBack);

    public static final PacketType<CamoPackets.SetLight> CAMO_LIGHT = NetworkCompat.registerC2S(
            OMLib.id("camo_light"),
            CamoPackets.SetLight::write,
            CamoPackets.SetLight::read,
            CamoPacketHandler::handleSetLight);

    /**
     * These four trust list packets share TrustPacketHandler, one handler method per packet type.
     */
    public static final PacketType<TrustPackets.Add> ADD_TRUSTED_PLAYER = NetworkCompat.registerC2S(
            OMLib.id("add_trusted_player"),
            TrustPackets.Add::write,
            TrustPackets.Add::read,
            TrustPacketHandler::handleAdd);

    public static final PacketType<TrustPackets.Remove> REMOVE_TRUSTED_PLAYER = NetworkCompat.registerC2S(
            OMLib.id("remove_trusted_player"),
            TrustPackets.Remove::write,
            TrustPackets.Remove::read,
            TrustPacketHandler::handleRemove);

    public static final PacketType<TrustPackets.ChangeAccess> CHANGE_ACCESS_LEVEL = NetworkCompat.registerC2S(
            OMLib.id("change_access_level"),
            TrustPackets.ChangeAccess::write,
            TrustPackets.ChangeAccess::read,
            TrustPacketHandler::handleChangeAccess);

    public static final PacketType<TrustPackets.Disown> DISOWN = NetworkCompat.registerC2S(
            OMLib.id("disown"),
            TrustPackets.Disown::write,
            TrustPackets.Disown::read,
            TrustPacketHandler::handleDisown);

    /**
     * The class holds only static registrations and is never instantiated.
     */
    private OMLibPackets() {
    }

    /** Touch once during common init so the registrations above have run. */
    public static void init() {
    }
}
