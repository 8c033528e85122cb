package pellaren.openmodularturrets.compat.jade;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import pellaren.omlib.blockentity.OwnedBlockEntity;
import pellaren.omlib.compat.nbt.NbtCompat;
import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.openmodularturrets.OMT;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IServerDataProvider;

/**
 * Who owns the owned block under the cursor. No trust gate: the owner is shown to everyone.
 */
public final class OwnedBlockJadeProvider implements IServerDataProvider<BlockAccessor> {

    public static final OwnedBlockJadeProvider INSTANCE = new OwnedBlockJadeProvider();
    public static final ResourceLocation UID = OMT.id("owned_block");

    private static final String KNOWN = "Known";
    private static final String OWNER = "Owner";

    private OwnedBlockJadeProvider() {
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public void appendServerData(CompoundTag data, BlockAccessor accessor) {
        // Block entities of other types leave the data untouched, so lines() later returns
        // nothing.
        if (!(accessor.getBlockEntity() instanceof OwnedBlockEntity owned)) {
            return;
        }

        // Marks the block as an owned block, so one without an owner still gets an "unowned" line.
        data.m_128379_(KNOWN, true);

        PlayerIdentity owner = owned.getOwner();
        if (owner != null) {
            // The owner key is written only when there is an owner; its absence reads as unowned.
            data.m_128359_(OWNER, owner.name());
        }
    }

    /**
     * The tooltip lines for the data written by {@link #appendServerData}.
     */
    public static List<Component> lines(CompoundTag data) {
        // Without the marker the block was not an owned block and no line is shown.
        if (!data.m_128441_(KNOWN)) {
            return List.of();
        }

        // The owner key present but empty still gives an owner line, with an empty name.
        String ownerName = data.m_128441_(OWNER) ? NbtCompat.getString(data, OWNER, "") : null;
        return List.of(JadeLines.ownerLine(ownerName));
    }
}
