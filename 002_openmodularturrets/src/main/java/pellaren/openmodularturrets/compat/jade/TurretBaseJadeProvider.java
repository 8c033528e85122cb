/*
 * Reports a turret base to Jade in two steps: on the server, appendServerData writes the base's
 * mode, active flag and owner name into the data tag, and on the client, lines turns that tag back
 * into three tooltip lines. The Mode tag marks that the data came from a base. The owner is
 * written only when one exists, and lines shows the unowned label when it is absent.
 */
package pellaren.openmodularturrets.compat.jade;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import pellaren.omlib.compat.nbt.NbtCompat;
import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.core.base.MachineMode;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IServerDataProvider;

/**
 * The base at the cursor: its mode, whether it is active, and who owns it.
 */
public final class TurretBaseJadeProvider implements IServerDataProvider<BlockAccessor> {

    /**
     * The single instance the plugin registers as a block data provider.
     */
    public static final TurretBaseJadeProvider INSTANCE = new TurretBaseJadeProvider();
    public static final ResourceLocation UID = OMT.id("turret_base");

    private static final String MODE = "Mode";
    private static final String ACTIVE = "Active";
    private static final String OWNER = "Owner";

    private TurretBaseJadeProvider() {
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public void appendServerData(CompoundTag data, BlockAccessor accessor) {
        if (!(accessor.getBlockEntity() instanceof TurretBaseBlockEntity base)) {
            return;
        }

        TurretBaseLogic logic = base.getLogic();
        // Stored by its serialized name so lines can map it back with bySerializedName.
        data.m_128359_(MODE, logic.getMode().getSerializedName());
        data.m_128379_(ACTIVE, logic.isActive());

        // No trust gate: only the mode, the active state and the owner are sent.
        PlayerIdentity owner = base.getOwner();
        // A base without an owner writes no Owner tag, which lines reads back as null.
        if (owner != null) {
            data.m_128359_(OWNER, owner.name());
        }
    }

    /**
     * The tooltip lines for the data written by {@link #appendServerData}.
     */
    public static List<Component> lines(CompoundTag data) {
        // Mode is always written once the block is a base, so a missing Mode tag means
        // appendServerData returned early and no lines are shown.
        if (!data.m_128441_(MODE)) {
            return List.of();
        }

        // The empty-string default covers a missing tag, with INVERTED given as the fallback mode.
        MachineMode mode = MachineMode.bySerializedName(NbtCompat.getString(data, MODE, ""), MachineMode.INVERTED);

        // Lines come in a fixed order: mode, active (false if the tag is missing), then owner.
        return List.of(
                JadeLines.line("mode",
                        Component.m_237115_(mode.getTranslationKey()).m_130940_(ChatFormatting.GREEN)),
                JadeLines.line("active", JadeLines.yesNo(NbtCompat.getBoolean(data, ACTIVE, false))),
                JadeLines.ownerLine(data.m_128441_(OWNER) ? NbtCompat.getString(data, OWNER, "") : null)
        );
    }
}
