// Stand-in for net.minecraft.server.MinecraftServer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.GameProfileCache;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.scores.Scoreboard;

/**
 * The integrated server of a single-player game: one level (the overworld), its players, the profile cache and
 * the scoreboard. {@link #tick()} runs the queued tasks, then the level. The thread that started it is its thread.
 */
public class MinecraftServer {
    private final Thread serverThread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final RegistryAccess.Frozen registryAccess = RegistryAccess.fromClassPath();
    private final Scoreboard scoreboard = new Scoreboard();
    private final GameProfileCache profileCache = new GameProfileCache();
    private final PlayerList playerList = new PlayerList(this);
    private final ServerLevel overworld;
    private GameProfile singleplayerProfile;
    private boolean runningTask;

    protected MinecraftServer() {
        this.overworld = new ServerLevel(this);
    }

    /** Starts an integrated server (the mods must be loaded first). */
    public static MinecraftServer startIntegrated() { return new MinecraftServer(); }

    /** overworld() */
    public ServerLevel m_129783_() { return overworld; }

    /** registryAccess() */
    public RegistryAccess.Frozen m_206579_() { return registryAccess; }

    /** getScoreboard() */
    public Scoreboard m_129896_() { return scoreboard; }

    /** getProfileCache() */
    public GameProfileCache m_129927_() { return profileCache; }

    /** getPlayerList() */
    public PlayerList m_6846_() { return playerList; }

    /** setSingleplayerProfile(profile): the player whose game this is. */
    public void m_236740_(GameProfile profile) { this.singleplayerProfile = profile; }

    /** isSingleplayerOwner(profile) */
    public boolean m_7779_(GameProfile profile) {
        return singleplayerProfile != null && profile.getName().equalsIgnoreCase(singleplayerProfile.getName());
    }

    /** getProfilePermissions(profile): the operator level, 0 for others. */
    public int m_129944_(GameProfile profile) { return playerList.getOpLevel(profile); }

    /** isSameThread() */
    public boolean m_18695_() { return Thread.currentThread() == serverThread; }

    /** execute(task): at once on the server thread, else queued for the next tick. */
    public void execute(Runnable task) {
        if (m_18695_() && !runningTask) task.run();
        else tasks.add(task);
    }

    /** One server tick: queued tasks, then the level. */
    public void tick() {
        runningTask = true;
        try {
            for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        } finally {
            runningTask = false;
        }
        overworld.tick();
    }
}
