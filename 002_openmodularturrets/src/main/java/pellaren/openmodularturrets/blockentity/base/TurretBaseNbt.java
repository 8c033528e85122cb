/*
 * Converts TurretBaseLogic.State to and from a CompoundTag. Energy, mode, redstone,
 * multi-targeting and the kill counts sit at the top level, while the three target flags and the
 * two ranges are nested under a Targeting compound; save and load must use the same key names for
 * a value to survive a round trip.
 */
package pellaren.openmodularturrets.blockentity.base;

import net.minecraft.nbt.CompoundTag;

import pellaren.omlib.compat.nbt.NbtCompat;
import pellaren.openmodularturrets.core.base.MachineMode;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;

/**
 * NBT read/write for the host-agnostic {@link TurretBaseLogic.State}.
 */
public final class TurretBaseNbt {
    private TurretBaseNbt() {}

    public static void save(TurretBaseLogic.State state, CompoundTag tag) {
        tag.m_128356_("Energy", state.energy());
        // The mode is stored by its serialized name, and load maps an unknown or absent name back
        // to the default mode.
        tag.m_128359_("Mode", state.mode().getSerializedName());
        tag.m_128379_("Redstone", state.redstone());

        CompoundTag targeting = new CompoundTag();
        targeting.m_128379_("TargetPlayers", state.targetPlayers());
        targeting.m_128379_("TargetMobs", state.targetMobs());
        targeting.m_128379_("TargetPassive", state.targetPassive());
        targeting.m_128405_("Range", state.range());
        targeting.m_128405_("MaxRange", state.maxRange());
        tag.m_128365_("Targeting", targeting);

        tag.m_128379_("MultiTargeting", state.multiTargeting());
        tag.m_128405_("Kills", state.kills());
        tag.m_128405_("PlayerKills", state.playerKills());
    }

    /**
     * Absent keys read as 0 or false, except the mode and the three target flags, which take their
     * values from State.defaults(). Range and MaxRange are not guarded by hasTargeting, so their
     * fallback is 0.
     */
    public static TurretBaseLogic.State load(CompoundTag tag) {
        TurretBaseLogic.State defaults = TurretBaseLogic.State.defaults();
        // Without a Targeting compound the target flags keep their defaults instead of reading as false.
        boolean hasTargeting = NbtCompat.hasCompound(tag, "Targeting");
        CompoundTag targeting = NbtCompat.getCompound(tag, "Targeting");
        // Arguments are positional, so their order must match the State constructor's parameters.
        return new TurretBaseLogic.State(
                NbtCompat.getLong(tag, "Energy", 0L),
                MachineMode.bySerializedName(NbtCompat.getString(tag, "Mode", ""), defaults.mode()),
                NbtCompat.getBoolean(tag, "Redstone", false),
                hasTargeting ? NbtCompat.getBoolean(targeting, "TargetPlayers", false) : defaults.targetPlayers(),
                hasTargeting ? NbtCompat.getBoolean(targeting, "TargetMobs", false) : defaults.targetMobs(),
                hasTargeting ? NbtCompat.getBoolean(targeting, "TargetPassive", false) : defaults.targetPassive(),
                NbtCompat.getInt(targeting, "Range", 0),
                NbtCompat.getInt(targeting, "MaxRange", 0),
                NbtCompat.getBoolean(tag, "MultiTargeting", false),
                NbtCompat.getInt(tag, "Kills", 0),
                NbtCompat.getInt(tag, "PlayerKills", 0));
    }
}
