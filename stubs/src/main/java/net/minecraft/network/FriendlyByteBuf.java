// Stand-in for net.minecraft.network.FriendlyByteBuf (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.network;

import net.minecraft.core.BlockPos;
import io.netty.buffer.ByteBuf;
import java.util.*;

public class FriendlyByteBuf extends io.netty.buffer.DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf a0) { super(a0); }
    public FriendlyByteBuf m_130064_(BlockPos a0) { return null; }
    public <T extends Enum<T>> T m_130066_(Class<T> a0) { return null; }
    public FriendlyByteBuf m_130068_(Enum<?> a0) { return null; }
    public FriendlyByteBuf m_130072_(String a0, int a1) { return null; }
    public FriendlyByteBuf m_130077_(UUID a0) { return null; }
    public FriendlyByteBuf m_130130_(int a0) { return null; }
    public BlockPos m_130135_() { return null; }
    public String m_130136_(int a0) { return null; }
    public int m_130242_() { return 0; }
    public UUID m_130259_() { return null; }
}
