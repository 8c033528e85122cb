/*
 * Holds one optional owner for a block, together with the ownership settings fixed at
 * construction, and stores the owner in NBT as an "Owner" compound with UUID and name. setOwner
 * and clearOwner both call syncToClient after changing the field. claim only succeeds on an
 * unowned host, while setOwner overwrites.
 */
package pellaren.omlib.blockentity;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.omlib.compat.CompatBlockEntity;
import pellaren.omlib.compat.nbt.NbtCompat;
import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.security.OwnedHost;
import pellaren.omlib.security.OwnershipSettings;
import pellaren.omlib.security.PlayerAdapter;

import org.jetbrains.annotations.Nullable;

/**
 * Host block entity carrying one owner as NBT, synced to the client on change.
 */
public class OwnedBlockEntity extends CompatBlockEntity implements OwnedHost {
    @Nullable
    private PlayerIdentity owner;

    /**
     * Read through ownershipSettings by claim spreading and by the wand, for the spread limit and
     * the fake-player rule.
     */
    private final OwnershipSettings settings;

    public OwnedBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, OwnershipSettings settings) {
        super(type, pos, state);
        this.settings = settings;
    }

    @Override
    public OwnershipSettings ownershipSettings() {
        return settings;
    }

    @Nullable
    @Override
    public PlayerIdentity getOwner() {
        return owner;
    }

    @Override
    public void setOwner(PlayerIdentity owner) {
        // Null is rejected here; clearOwner is the only way to remove an owner.
        this.owner = Objects.requireNonNull(owner, "owner");
        syncToClient();
    }

    @Override
    public boolean claim(PlayerIdentity player) {
        Objects.requireNonNull(player, "player");
        // Refusing owned hosts is what makes ClaimSpread.claim count only hosts that actually
        // changed.
        if (owner != null) {
            return false;
        }
        setOwner(player);
        return true;
    }

    @Override
    public void clearOwner() {
        owner = null;
        syncToClient();
    }

    public boolean isOwner(Player player) {
        // Matches by UUID alone, so a stored name that differs from the player's current name does
        // not matter.
        return owner != null && owner.is(player.m_20148_());
    }

    /**
     * Makes the placing player the owner; meant to be called from
     * {@code Block#setPlacedBy}.
     */
    public static void setOwnerOnPlace(@Nullable OwnedBlockEntity blockEntity, @Nullable LivingEntity placer) {
        // A missing block entity or a placer that is not a player leaves the block unowned.
        if (blockEntity != null && placer instanceof Player player) {
            blockEntity.setOwner(PlayerAdapter.identity(player));
        }
    }

    @Override
    protected void readData(CompoundTag tag, HolderLookup.Provider registries) {
        CompoundTag ownerTag = NbtCompat.getCompound(tag, "Owner");
        UUID uuid = NbtCompat.getUuid(ownerTag, "UUID");
        // With no UUID read, the owner becomes null, replacing any owner held before the load.
        owner = uuid != null ? new PlayerIdentity(uuid, NbtCompat.getString(ownerTag, "Name", "")) : null;
    }

    @Override
    protected void writeData(CompoundTag tag, HolderLookup.Provider registries) {
        // An unowned host writes no Owner compound at all.
        if (owner != null) {
            CompoundTag ownerTag = new CompoundTag();
            NbtCompat.putUuid(ownerTag, "UUID", owner.uuid());
            ownerTag.m_128359_("Name", owner.name());
            tag.m_128365_("Owner", ownerTag);
        }
    }
}
