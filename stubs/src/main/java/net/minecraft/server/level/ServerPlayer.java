// Stand-in for net.minecraft.server.level.ServerPlayer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

/**
 * A player on the server: permissions from the operator list, a game mode, and the messages and sounds
 * sent to it, kept in {@link #messages} and {@link #sounds}.
 */
public class ServerPlayer extends Player {
    /** connection */
    public ServerGamePacketListenerImpl f_8906_;
    /** server */
    public final MinecraftServer f_8924_;
    /** gameMode */
    public final ServerPlayerGameMode f_8941_;
    public final List<Component> messages = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    private boolean disconnected;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, BlockPos.f_121853_, 0.0F, profile);
        this.f_8924_ = server;
        this.f_8941_ = new ServerPlayerGameMode(this);
    }

    /** serverLevel() */
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    /** hasDisconnected() */
    public boolean m_9232_() { return disconnected; }

    public void disconnect() { this.disconnected = true; }

    public int getPermissionLevel() { return f_8924_.m_129944_(m_36316_()); }

    /** setGameMode(type) */
    public boolean m_143403_(GameType type) { return f_8941_.m_143473_(type); }

    public boolean m_7500_() { return f_8941_.m_9290_() == GameType.CREATIVE; }

    public boolean m_5833_() { return f_8941_.m_9290_() == GameType.SPECTATOR; }

    public void m_213846_(Component message) { messages.add(message); }

    /**
     * Kept in messages, not sent; the action bar flag is ignored here.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

    /** tick(): also sends the open menu's changes, and closes it once it is no longer valid. */
    public void m_8119_() {
        super.m_8119_();
        if (f_36096_ != null) {
            f_36096_.m_38946_();
            if (!f_36096_.m_6875_(this)) m_6915_();
        }
    }

    /** die(source): posts LivingDeathEvent, tells every player the death message, and drops the inventory. */
    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        // The showDeathMessages game rule is not read here, unlike the game's die.
        f_8924_.m_6846_().m_240416_(source.getLocalizedDeathMessage(this), false);
        if (!m_5833_()) dropAllDeathLoot(source);
    }
}
