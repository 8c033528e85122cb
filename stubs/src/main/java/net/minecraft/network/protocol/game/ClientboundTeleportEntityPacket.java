// Stand-in for net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Where an entity is now and which way it faces. */
public class ClientboundTeleportEntityPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final Vec3 pos;
    private final float yRot;
    private final float xRot;

    /**
     * Exact angles and no onGround flag, unlike the game's packet.
     */
    public ClientboundTeleportEntityPacket(Entity entity) {
        id = entity.m_19879_();
        pos = entity.m_20182_();
        yRot = entity.m_146908_();
        xRot = entity.m_146909_();
    }

    public int getId() { return id; }
    public Vec3 getPos() { return pos; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
}
