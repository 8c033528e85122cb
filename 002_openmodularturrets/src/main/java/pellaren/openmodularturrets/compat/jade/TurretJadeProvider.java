package pellaren.openmodularturrets.compat.jade;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import pellaren.omlib.compat.nbt.NbtCompat;
import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.security.PlayerAdapter;
import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.turret.TurretBlockEntity;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.turret.TurretType;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IServerDataProvider;

/**
 * The turret at the cursor: whether its base is active and who owns it, and, for players the base's
 * GUI trusts, its ammunition, damage amplification, inaccuracy and rate of fire.
 */
public final class TurretJadeProvider implements IServerDataProvider<BlockAccessor> {

    public static final TurretJadeProvider INSTANCE = new TurretJadeProvider();
    public static final ResourceLocation UID = OMT.id("turret");

    private static final String ACTIVE = "Active";
    private static final String OWNER = "Owner";
    private static final String AMMO = "Ammo";
    private static final String DAMAGE_AMP = "DamageAmp";
    private static final String INACCURACY = "Inaccuracy";
    private static final String RATE_OF_FIRE = "RateOfFire";

    private TurretJadeProvider() {
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public void appendServerData(CompoundTag data, BlockAccessor accessor) {
        if (!(accessor.getBlockEntity() instanceof TurretBlockEntity turret)) {
            return;
        }

        Optional<TurretBaseBlockEntity> found = turret.getBase();
        // No keys are written, so the client shows no turret lines at all.
        if (found.isEmpty()) {
            // Without a base there is nothing to report.
            return;
        }

        TurretBaseBlockEntity base = found.get();
        TurretBaseLogic logic = base.getLogic();
        TurretType type = turret.getTurretType();

        // ACTIVE is written before the trust check, so it marks that a base was found even for
        // untrusted players.
        data.m_128379_(ACTIVE, logic.isActive());

        // The owner is sent to every player.
        PlayerIdentity owner = base.getOwner();
        if (owner != null) {
            data.m_128359_(OWNER, owner.name());
        }

        // The detailed readout is only sent to players allowed to open the base's GUI.
        if (!base.getTrustManager().canOpenGui(PlayerAdapter.info(accessor.getPlayer()))) {
            return;
        }

        // Unlimited ammo is sent as -1.
        int ammo = logic.getAmmoLevel(type);
        // Integer.MAX_VALUE marks unlimited ammo; any negative value read back is shown as
        // unlimited.
        data.m_128405_(AMMO, ammo == Integer.MAX_VALUE ? -1 : ammo);

        // Damage amplification as a percentage, inaccuracy capped at 100.
        data.m_128347_(DAMAGE_AMP, logic.getDamageAmpBonus(type) * 100.0D);
        // Deviations above 100 are shown as 100; lower values pass unchanged.
        data.m_128347_(INACCURACY, Math.min(100.0D, logic.getAccuracyDeviation(type)));

        // Shots per second from the cooldown in ticks.
        double cooldown = logic.getFireCooldownTicks(type);
        // A cooldown of 10 ticks gives 20 / 10 = 2.0 shots per second; zero or negative cooldown
        // is sent as 0 rather than dividing by it.
        data.m_128347_(RATE_OF_FIRE, cooldown > 0.0D ? 20.0D / cooldown : 0.0D);
    }

    /**
     * The tooltip lines for the data written by {@link #appendServerData}; nothing when {@code concealed}.
     */
    public static List<Component> lines(CompoundTag data, boolean concealed) {
        // An absent Active tag means the server reported no base.
        if (concealed || !data.m_128441_(ACTIVE)) {
            // A concealed turret shows nothing, not even its owner.
            return List.of();
        }

        List<Component> lines = new ArrayList<>();

        lines.add(JadeLines.line("active", JadeLines.yesNo(NbtCompat.getBoolean(data, ACTIVE, false))));
        lines.add(JadeLines.ownerLine(data.m_128441_(OWNER) ? NbtCompat.getString(data, OWNER, "") : null));

        // The detailed values are absent when the server withheld them from an untrusted player.
        if (!data.m_128441_(AMMO)) {
            // AMMO is written only after the trust check, so its absence stands for all the
            // detailed values.
            return lines;
        }

        int ammo = NbtCompat.getInt(data, AMMO, 0);
        lines.add(JadeLines.line("ammo", ammo < 0
                ? Component.m_237115_("gui.openmodularturrets.unlimited").m_130940_(ChatFormatting.WHITE)
                : Component.m_237113_(String.valueOf(ammo)).m_130940_(ChatFormatting.WHITE)));

        lines.add(JadeLines.line("damage_amp",
                format(NbtCompat.getDouble(data, DAMAGE_AMP, 0.0D)) + "%"));
        lines.add(JadeLines.line("inaccuracy",
                format(NbtCompat.getDouble(data, INACCURACY, 0.0D)) + "%"));
        lines.add(JadeLines.line("rate_of_fire",
                format(NbtCompat.getDouble(data, RATE_OF_FIRE, 0.0D)) + "/s"));

        return lines;
    }

    private static String format(double value) {
        // Locale.ROOT keeps the decimal point a dot whatever the client's locale; 12.345 shows as
        // 12.35.
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
