// Stand-in for net.minecraft.world.level.block.entity.BlockEntity (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.extensions.IForgeBlockEntity;

/** Data and logic attached to one block in a level. */
public abstract class BlockEntity extends CapabilityProvider<BlockEntity> implements IForgeBlockEntity {
    private final BlockEntityType<?> type;
    /** level */
    protected Level f_58857_;
    /** worldPosition */
    protected final BlockPos f_58858_;
    protected boolean remove;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        // The position is kept as given, while Minecraft stores pos.immutable().
        this.f_58858_ = pos;
        this.blockState = state;
    }

    /** load(tag) */
    public void m_142466_(CompoundTag tag) {}

    /** saveAdditional(tag) */
    protected void m_183515_(CompoundTag tag) {}

    /** saveWithoutMetadata() */
    public final CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /** getBlockPos() */
    public BlockPos m_58899_() { return f_58858_; }

    /** getBlockState() */
    public BlockState m_58900_() { return blockState; }

    /** setBlockState(state) */
    public void m_155250_(BlockState state) { this.blockState = state; }

    /** isRemoved() */
    public boolean m_58901_() { return remove; }

    /** setRemoved(): also drops the capabilities. */
    public void m_7651_() {
        this.remove = true;
        invalidateCaps();
    }

    /** clearRemoved() */
    public void m_6339_() { this.remove = false; }

    /** getLevel() */
    public Level m_58904_() { return f_58857_; }

    /** setLevel(level) */
    public void m_142339_(Level level) { this.f_58857_ = level; }

    /** getType() */
    public BlockEntityType<?> m_58903_() { return type; }

    /** setChanged(): marks the data dirty. */
    public void m_6596_() {
        // Unlike Minecraft, this does not also update comparator outputs beside the block.
        if (f_58857_ != null) f_58857_.blockEntityChanged(f_58858_);
    }

    /** triggerEvent(id, param) from Level.blockEvent */
    public boolean m_7531_(int id, int param) { return false; }

    /** getUpdatePacket(): sent to clients after Level.sendBlockUpdated. */
    public Packet<ClientGamePacketListener> m_58483_() { return null; }

    /** getUpdateTag(): the data a client gets when the block comes in view. */
    public CompoundTag m_5995_() { return new CompoundTag(); }

    /** Forge's onLoad(): the block entity joined its level. */
    public void onLoad() {}
}
