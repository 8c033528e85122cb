/*
 * Converts MemoryCardData to and from a CompoundTag holding a Source string, a Trust list and
 * optional Base and Camo compounds. write skips Base or Camo when that record field is null. read
 * rebuilds the record, yielding empty when the source name is unknown or the MemoryCardData
 * constructor throws IllegalArgumentException, and it also accepts trusted players nested inside
 * Base.
 */
package pellaren.openmodularturrets.item;

import java.util.Locale;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

import pellaren.omlib.compat.nbt.NbtCompat;
import pellaren.omlib.core.camo.CamoLight;
import pellaren.omlib.security.SecurityNbt;
import pellaren.openmodularturrets.core.base.MachineMode;
import pellaren.openmodularturrets.core.card.MemoryCardData;

public final class MemoryCardNbt {
    private static final String SOURCE = "Source";
    private static final String BASE = "Base";
    private static final String TRUST = "Trust";
    private static final String CAMO = "Camo";

    private MemoryCardNbt() {
    }

    public static CompoundTag write(final MemoryCardData data) {
        final CompoundTag tag = new CompoundTag();
        // Written lowercase and uppercased on read before valueOf, so the round trip holds only
        // while Source constant names are uppercase.
        tag.m_128359_(SOURCE, data.source().name().toLowerCase(Locale.ROOT));
        if (data.base() != null) {
            final MemoryCardData.BaseSettings base = data.base();
            final CompoundTag baseTag = new CompoundTag();
            // Mode goes by serialized name; read turns an unknown name into MachineMode.INVERTED.
            baseTag.m_128359_("Mode", base.mode().getSerializedName());
            baseTag.m_128379_("MultiTargeting", base.multiTargeting());
            baseTag.m_128379_("TargetPlayers", base.targetPlayers());
            baseTag.m_128379_("TargetMobs", base.targetMobs());
            baseTag.m_128379_("TargetPassive", base.targetPassive());
            baseTag.m_128405_("Range", base.range());
            tag.m_128365_(BASE, baseTag);
        }
        // Written on every call, unlike Base and Camo, so data.trust() must be non-null here.
        tag.m_128365_(TRUST, SecurityNbt.saveTrustedPlayers(data.trust().trustedPlayers()));
        if (data.camo() != null) {
            final MemoryCardData.CamoSettings camo = data.camo();
            final CompoundTag camoTag = new CompoundTag();
            if (camo.disguise() != null) {
                camoTag.m_128359_("Disguise", camo.disguise());
            }
            // An absent light writes neither LightValue nor LightOpacity; read keys the light off
            // LightValue alone and defaults LightOpacity to 0.
            if (camo.light() != null) {
                camoTag.m_128405_("LightValue", camo.light().value());
                camoTag.m_128405_("LightOpacity", camo.light().opacity());
            }
            tag.m_128365_(CAMO, camoTag);
        }
        return tag;
    }

    public static Optional<MemoryCardData> read(final CompoundTag tag) {
        final MemoryCardData.Source source;
        try {
            // Any name that matches no Source constant makes valueOf throw, which becomes an empty
            // result instead of a default source.
            source = MemoryCardData.Source.valueOf(NbtCompat.getString(tag, SOURCE, "").toUpperCase(Locale.ROOT));
        } catch (final IllegalArgumentException e) {
            return Optional.empty();
        }

        MemoryCardData.BaseSettings base = null;
        if (NbtCompat.hasCompound(tag, BASE)) {
            final CompoundTag baseTag = NbtCompat.getCompound(tag, BASE);
            // Missing booleans read as false and Range as 0, so a partial Base compound still
            // yields BaseSettings.
            base = new MemoryCardData.BaseSettings(
                    MachineMode.bySerializedName(NbtCompat.getString(baseTag, "Mode", ""), MachineMode.INVERTED),
                    NbtCompat.getBoolean(baseTag, "MultiTargeting", false),
                    NbtCompat.getBoolean(baseTag, "TargetPlayers", false),
                    NbtCompat.getBoolean(baseTag, "TargetMobs", false),
                    NbtCompat.getBoolean(baseTag, "TargetPassive", false),
                    NbtCompat.getInt(baseTag, "Range", 0));
        }

        final ListTag trustList;
        // Without a top-level Trust list, the TrustedPlayers list inside Base is used, so either
        // layout loads into the same TrustSettings.
        if (NbtCompat.hasList(tag, TRUST)) {
            trustList = NbtCompat.getCompoundList(tag, TRUST);
        } else {
            trustList = NbtCompat.getCompoundList(NbtCompat.getCompound(tag, BASE), "TrustedPlayers");
        }
        final MemoryCardData.TrustSettings trust = new MemoryCardData.TrustSettings(
                SecurityNbt.loadTrustedPlayers(trustList));

        MemoryCardData.CamoSettings camo = null;
        if (NbtCompat.hasCompound(tag, CAMO)) {
            final CompoundTag camoTag = NbtCompat.getCompound(tag, CAMO);
            camo = new MemoryCardData.CamoSettings(
                    NbtCompat.hasString(camoTag, "Disguise") ? NbtCompat.getString(camoTag, "Disguise", "") : null,
                    NbtCompat.hasNumber(camoTag, "LightValue")
                            ? new CamoLight(NbtCompat.getInt(camoTag, "LightValue", 0),
                            NbtCompat.getInt(camoTag, "LightOpacity", 0))
                            : null);
        }

        // Combinations rejected by the record constructor come back as empty, so a malformed card
        // reads like a blank one.
        try {
            return Optional.of(new MemoryCardData(source, base, trust, camo));
        } catch (final IllegalArgumentException e) {
            return Optional.empty();
        }
    }
}
