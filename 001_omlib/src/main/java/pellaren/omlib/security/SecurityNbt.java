/*
 * Reads and writes a TrustManager's owner and trusted players as NBT. The owner is stored under
 * Owner only when present, and each trusted player is stored as a compound with UUID, Name and
 * AccessLevel in the TrustedPlayers list. Loading rebuilds both and hands them to
 * TrustManager.load in one call.
 */
package pellaren.omlib.security;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

import pellaren.omlib.compat.nbt.NbtCompat;
import pellaren.omlib.core.security.AccessLevel;
import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.TrustManager;
import pellaren.omlib.core.security.TrustedPlayer;

public final class SecurityNbt {
    private static final String OWNER = "Owner";
    private static final String TRUSTED_PLAYERS = "TrustedPlayers";

    private SecurityNbt() {}

    /**
     * Writes into the given tag; when there is no owner, any Owner entry already in the tag is
     * left as it is.
     */
    public static void save(TrustManager manager, CompoundTag tag) {
        if (manager.getOwner() != null) {
            tag.m_128365_(OWNER, saveIdentity(manager.getOwner()));
        }
        tag.m_128365_(TRUSTED_PLAYERS, saveTrustedPlayers(manager.getTrustedPlayers()));
    }

    public static ListTag saveTrustedPlayers(List<TrustedPlayer> trustedPlayers) {
        ListTag list = new ListTag();
        for (TrustedPlayer entry : trustedPlayers) {
            CompoundTag entryTag = saveIdentity(entry.getIdentity());
            entryTag.m_128359_("AccessLevel", entry.getAccessLevel().getSerializedName());
            list.add(entryTag);
        }
        return list;
    }

    public static List<TrustedPlayer> loadTrustedPlayers(ListTag list) {
        List<TrustedPlayer> entries = new ArrayList<>();
        // Entries whose UUID cannot be read are skipped, so the result can be shorter than the
        // list.
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entryTag = NbtCompat.getCompound(list, i);
            PlayerIdentity identity = loadIdentity(entryTag);
            if (identity != null) {
                // A missing AccessLevel reads as the empty string, and NONE is given as the
                // fallback level.
                AccessLevel level = AccessLevel.bySerializedName(NbtCompat.getString(entryTag, "AccessLevel", ""), AccessLevel.NONE);
                entries.add(new TrustedPlayer(identity, level));
            }
        }
        return entries;
    }

    public static void load(TrustManager manager, CompoundTag tag) {
        // A missing Owner compound, or one without a readable UUID, loads as no owner.
        PlayerIdentity owner = NbtCompat.hasCompound(tag, OWNER) ? loadIdentity(NbtCompat.getCompound(tag, OWNER)) : null;
        manager.load(owner, loadTrustedPlayers(NbtCompat.getCompoundList(tag, TRUSTED_PLAYERS)));
    }

    private static CompoundTag saveIdentity(PlayerIdentity identity) {
        CompoundTag tag = new CompoundTag();
        NbtCompat.putUuid(tag, "UUID", identity.uuid());
        tag.m_128359_("Name", identity.name());
        return tag;
    }

    private static PlayerIdentity loadIdentity(CompoundTag tag) {
        UUID uuid = NbtCompat.getUuid(tag, "UUID");
        // Only the UUID decides whether an identity exists; a missing Name becomes the empty
        // string.
        return uuid != null ? new PlayerIdentity(uuid, NbtCompat.getString(tag, "Name", "")) : null;
    }
}
