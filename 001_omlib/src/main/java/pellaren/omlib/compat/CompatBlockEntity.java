/*
 * Base block entity that sends the vanilla load, save and client-tag hooks into two abstract
 * methods, readData and writeData, each of which gets a registry provider. Load and save call
 * super first and then the subclass hook. The client tag from m_5995_ starts empty and is filled
 * by writeClientData, which by default writes the full writeData. syncToClient and remesh both
 * call m_7260_ on the level with the current state as both old and new state, but they run under
 * opposite results of the level's m_5776_ check. remesh also requests a Forge model-data update,
 * so getModelData picks up the latest renderData.
 */
package pellaren.omlib.compat;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.client.model.data.ModelProperty;

import org.jetbrains.annotations.Nullable;

public abstract class CompatBlockEntity extends BlockEntity {
    /**
     * This one shared key is where getModelData stores the renderData object, so readers of the
     * model data must use this same instance to find it.
     */
    public static final ModelProperty<Object> RENDER_DATA = new ModelProperty<>();

    protected CompatBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected abstract void readData(CompoundTag tag, HolderLookup.Provider registries);

    protected abstract void writeData(CompoundTag tag, HolderLookup.Provider registries);

    protected void writeClientData(CompoundTag tag, HolderLookup.Provider registries) {
        writeData(tag, registries);
    }

    public void syncToClient() {
        m_6596_();
        if (f_58857_ != null && !f_58857_.m_5776_()) {
            BlockState state = m_58900_();
            f_58857_.m_7260_(f_58858_, state, state, 2);
        }
    }

    /** Model data for the Forge client model; override to expose a custom snapshot. */
    @Nullable
    protected Object renderData() {
        return null;
    }

    @Override
    public ModelData getModelData() {
        Object data = renderData();
        // A null snapshot gives ModelData.EMPTY rather than a map that holds null under
        // RENDER_DATA.
        return data == null ? ModelData.EMPTY : ModelData.builder().with(RENDER_DATA, data).build();
    }

    public void remesh() {
        if (f_58857_ != null && f_58857_.m_5776_()) {
            requestModelDataUpdate();
            BlockState state = m_58900_();
            f_58857_.m_7260_(f_58858_, state, state, 8);
        }
    }

    protected void onBlockRemoved(Level level) {
    }

    public static void handleRemove(BlockState state, Level level, BlockPos pos, BlockState newState) {
        // Runs only when the new state's block is a different block, so a state change within the
        // same block does not fire onBlockRemoved. It also needs the m_5776_ check to be false and
        // the entity at pos to be a CompatBlockEntity.
        if (!state.m_60713_(newState.m_60734_()) && !level.m_5776_()
                && level.m_7702_(pos) instanceof CompatBlockEntity blockEntity) {
            blockEntity.onBlockRemoved(level);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        readData(tag, registries());
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        writeData(tag, registries());
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        writeClientData(tag, registries());
        return tag;
    }

    private HolderLookup.Provider registries() {
        // Before a level is set, this falls back to the static RegistryAccess.f_243945_, so
        // readData and writeData still receive a provider.
        return f_58857_ != null ? f_58857_.m_9598_()
                : RegistryAccess.f_243945_;
    }
}
