// Stand-in for net.minecraft.server.level.ServerLevel (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundBlockEventPacket;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;

/**
 * The server's level: ticked by its server; sends block entity updates (at the tick's end), block events and its
 * entities to its players.
 */
public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<BlockPos> changed = new LinkedHashSet<>();

    public ServerLevel(MinecraftServer server) {
        super(false, server.m_206579_());
        this.server = server;
    }

    public MinecraftServer m_7654_() { return server; }

    public Scoreboard m_6188_() { return server.m_129896_(); }

    /** players() */
    public List<ServerPlayer> m_6907_() { return Collections.unmodifiableList(players); }

    /** isPositionEntityTicking(pos) */
    public boolean m_143340_(BlockPos pos) { return m_46749_(pos); }

    /** addNewPlayer(player) */
    public void addNewPlayer(ServerPlayer player) {
        players.add(player);
        m_7967_(player);
    }

    /** removePlayerImmediately(player) */
    public void removePlayerImmediately(ServerPlayer player) { player.setRemoved(Entity.RemovalReason.UNLOADED_WITH_PLAYER); }

    /** addFreshEntity(entity): the players' clients get it too. */
    public boolean m_7967_(Entity entity) {
        if (!super.m_7967_(entity)) return false;
        send(new ClientboundAddEntityPacket(entity));
        return true;
    }

    public void entityRemoved(Entity entity) {
        super.entityRemoved(entity);
        players.remove(entity);
        send(new ClientboundRemoveEntitiesPacket(entity.m_19879_()));
    }

    /** One tick: time, entities (whose places then go to the clients), block entities, then the marked changes. */
    public void tick() {
        tickTime();
        tickEntities();
        // Sent every tick, moved or not; the game sends entity moves only on change.
        for (Entity entity : getAllEntities()) send(new ClientboundTeleportEntityPacket(entity));
        tickBlockEntities();
        List<BlockPos> marked = List.copyOf(changed);
        changed.clear();
        for (BlockPos pos : marked) {
            BlockEntity blockEntity = m_7702_(pos);
            Packet<?> packet = blockEntity == null ? null : blockEntity.m_58483_();
            if (packet != null) send(packet);
        }
    }

    /** blockEvent(pos, block, id, param): when the block takes the event, the clients' blocks take it too. */
    public void m_7696_(BlockPos pos, Block block, int id, int param) {
        // Runs at once; the game queues block events and runs them later in the tick.
        BlockState state = m_8055_(pos);
        if (state.m_60713_(block) && state.triggerEvent(this, pos, id, param)) {
            send(new ClientboundBlockEventPacket(pos, block, id, param));
        }
    }

    /** sendBlockUpdated(): marks the position; its block entity's update packet goes to every player at the tick's end. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        // Only the block entity's packet follows; the game also sends the new block state.
        changed.add(pos);
    }

    /** Sends the packet to every player in the level. */
    private void send(Packet<?> packet) {
        // Every player in the level gets it; the game sends only to players tracking it.
        for (ServerPlayer player : players) {
            if (player.f_8906_ != null) player.f_8906_.m_9829_(packet);
        }
    }

    /** sendParticles(...): kept; the count of players within 32 blocks is returned. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
                                                  double dx, double dy, double dz, double speed) {
        particles.add(particle);
        int near = 0;
        for (ServerPlayer player : players) {
            if (player.m_20238_(new Vec3(x, y, z)) < 1024.0) near++;
        }
        return near;
    }
}
