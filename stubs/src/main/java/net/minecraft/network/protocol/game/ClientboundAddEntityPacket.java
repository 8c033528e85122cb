// Stand-in for net.minecraft.network.protocol.game.ClientboundAddEntityPacket (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

/** A new entity for the client: its type, id, UUID, place, turn and motion. */
public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final EntityType<?> type;
    private final int id;
    private final UUID uuid;
    private final Vec3 pos;
    private final float yRot;
    private final float xRot;
    private final Vec3 motion;

    /**
     * Angles and motion kept exact; the game packs angles into bytes and clamps motion.
     */
    public ClientboundAddEntityPacket(Entity entity) {
        type = entity.m_6095_();
        id = entity.m_19879_();
        uuid = entity.m_20148_();
        pos = entity.m_20182_();
        yRot = entity.m_146908_();
        xRot = entity.m_146909_();
        motion = entity.m_20184_();
    }

    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public Vec3 getPos() { return pos; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public Vec3 getMotion() { return motion; }
}
