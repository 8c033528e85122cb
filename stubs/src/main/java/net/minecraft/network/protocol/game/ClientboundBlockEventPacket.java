// Stand-in for net.minecraft.network.protocol.game.ClientboundBlockEventPacket (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.Block;

/** A block event the server's block took, for the client's block to take too. */
public class ClientboundBlockEventPacket implements Packet<ClientGamePacketListener> {
    private final BlockPos pos;
    private final Block block;
    private final int b0;
    private final int b1;

    public ClientboundBlockEventPacket(BlockPos pos, Block block, int b0, int b1) {
        this.pos = pos;
        this.block = block;
        this.b0 = b0;
        this.b1 = b1;
    }

    public BlockPos getPos() { return pos; }
    public Block getBlock() { return block; }
    public int getB0() { return b0; }
    public int getB1() { return b1; }
}
