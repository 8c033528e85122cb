/*
 * Runs the server side of the turret-base packets. Each public handler names a required
 * AccessLevel and calls authorize, which gets the base through findBase (position reachable, block
 * entity of the right type) and then checks the base's trust manager. Only when both checks pass
 * does the handler touch the base's logic, its inventory or the world.
 */
package pellaren.openmodularturrets.network;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import pellaren.omlib.compat.MenuCompat;
import pellaren.omlib.core.security.AccessLevel;
import pellaren.omlib.core.security.PlayerInfo;
import pellaren.omlib.core.world.Face;
import pellaren.omlib.network.PacketValidation;
import pellaren.omlib.security.PlayerAdapter;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.menu.TurretBaseMenu;

/**
 * Server-side base packet execution.
 *
 * <p>Every handler resolves the base by position, requires it to still be loaded and close enough, and
 * checks the player's {@link AccessLevel} in the trust manager before touching anything.
 */
public final class BasePacketHandler {

    /** Squared reach within which a player may act on a base. */
    private static final double MAX_DISTANCE_SQR = 8.0 * 8.0;

    private BasePacketHandler() {
    }

    private static Optional<TurretBaseBlockEntity> findBase(final ServerPlayer player, final BlockPos pos) {
        // The reach test compares against the squared constant, so a player at exactly 8 blocks
        // (64) is already refused.
        if (!player.m_9236_().m_46749_(pos)
                || player.m_20238_(Vec3.m_82512_(pos)) >= MAX_DISTANCE_SQR) {
            return Optional.empty();
        }
        return player.m_9236_().m_7702_(pos) instanceof TurretBaseBlockEntity base
                ? Optional.of(base)
                : Optional.empty();
    }

    private static Optional<TurretBaseBlockEntity> authorize(
            final ServerPlayer player, final BlockPos pos, final AccessLevel required) {
        final Optional<TurretBaseBlockEntity> base = findBase(player, pos);
        // A missing, distant or wrong-type base yields empty with no message; only the access
        // check below tells the player.
        if (base.isEmpty()) {
            return Optional.empty();
        }
        if (!base.get().getTrustManager().hasAccess(PlayerAdapter.info(player), required)) {
            PacketValidation.sendNoPermission(player);
            return Optional.empty();
        }
        return base;
    }

    public static void handleAction(final BasePackets.SimpleAction packet, final ServerPlayer player) {
        // This switch expression must cover every Action, so a new constant will not compile until
        // it is given a level; the statement switch below would silently ignore it.
        final AccessLevel required = switch (packet.action()) {
            case TOGGLE_MODE, DROP_BASE, DROP_TURRETS -> AccessLevel.ADMIN;
            case TOGGLE_MULTI_TARGETING -> AccessLevel.CHANGE_SETTINGS;
            case OPEN_MENU, SORT_AMMO -> AccessLevel.OPEN_GUI;
        };
        authorize(player, packet.pos(), required).ifPresent(base -> {
            final TurretBaseLogic logic = base.getLogic();
            switch (packet.action()) {
                case TOGGLE_MODE -> logic.cycleMode();
                // Reads the current flag and writes its inverse, so repeated packets alternate the
                // setting.
                case TOGGLE_MULTI_TARGETING -> logic.setMultiTargeting(!logic.isMultiTargeting());
                case DROP_BASE -> player.m_9236_().m_46961_(packet.pos(), true);
                case DROP_TURRETS -> dropTurrets((ServerLevel) player.m_9236_(), packet.pos(), logic);
                case OPEN_MENU -> openMenu(player, base);
                case SORT_AMMO -> base.getInventory().sortAmmo();
            }
        });
    }

    public static void handleSetRange(final BasePackets.SetRange packet, final ServerPlayer player) {
        // The range goes to setRange exactly as decoded; this handler applies no bounds of its
        // own.
        authorize(player, packet.pos(), AccessLevel.CHANGE_SETTINGS)
                .ifPresent(base -> base.getLogic().setRange(packet.range()));
    }

    public static void handleSetTargeting(final BasePackets.SetTargeting packet, final ServerPlayer player) {
        authorize(player, packet.pos(), AccessLevel.CHANGE_SETTINGS).ifPresent(base -> {
            final TurretBaseLogic logic = base.getLogic();
            switch (packet.category()) {
                case MOBS -> logic.setTargetMobs(packet.enabled());
                // The NEUTRALS category maps to the passive-target flag.
                case NEUTRALS -> logic.setTargetPassive(packet.enabled());
                case PLAYERS -> logic.setTargetPlayers(packet.enabled());
            }
        });
    }

    private static void dropTurrets(final ServerLevel level, final BlockPos basePos, final TurretBaseLogic logic) {
        for (final Face face : logic.getTurrets().keySet()) {
            // Each face key of the turret map gives a unit step from the base; for a base at (10,
            // 64, 10) and a face stepping (0, 1, 0), the turret is looked for at (10, 65, 10).
            final BlockPos turretPos = basePos.m_7918_(face.getStepX(), face.getStepY(), face.getStepZ());
            // Only a TurretBlock there is broken, so a stale map entry leaves whatever other block
            // now holds that spot.
            if (level.m_8055_(turretPos).m_60734_() instanceof TurretBlock) {
                level.m_46961_(turretPos, true);
            }
        }
    }

    /**
     * Public, so it can be reached without authorize; it checks canOpenGui itself but not
     * distance, and a refused player gets no no-permission message.
     */
    public static void openMenu(final ServerPlayer player, final TurretBaseBlockEntity base) {
        final PlayerInfo info = PlayerAdapter.info(player);
        if (!base.getTrustManager().canOpenGui(info)) {
            return;
        }
        MenuCompat.open(player, base.m_58900_().m_60734_().m_49954_(), base.m_58899_(),
                (containerId, inventory, menuPlayer) -> TurretBaseMenu.server(containerId, inventory, base));
    }
}
