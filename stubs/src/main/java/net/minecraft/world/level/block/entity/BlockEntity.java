// Stand-in for net.minecraft.world.level.block.entity.BlockEntity (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.network.protocol.Packet;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraftforge.common.extensions.IForgeBlockEntity;

public abstract class BlockEntity extends net.minecraftforge.common.capabilities.CapabilityProvider<BlockEntity> implements net.minecraftforge.common.extensions.IForgeBlockEntity {
  protected Level f_58857_;
  protected final BlockPos f_58858_ = null;
    protected BlockEntity() {}
    public BlockEntity(BlockEntityType<?> a0, BlockPos a1, BlockState a2) {}
    public void m_142466_(CompoundTag a0) {}
    protected void m_183515_(CompoundTag a0) {}
    public BlockPos m_58899_() { return null; }
    public BlockState m_58900_() { return null; }
    public boolean m_58901_() { return false; }
    public Level m_58904_() { return null; }
    public void m_6596_() {}
    public boolean m_7531_(int a0, int a1) { return false; }
    public Packet<ClientGamePacketListener> m_58483_() { return null; }
    public CompoundTag m_5995_() { return null; }
}
