// Stand-in for net.minecraft.client.player.LocalPlayer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.level.ServerPlayer;

/** The client's player: same profile as its server player; closing its menu tells the server. */
public class LocalPlayer extends AbstractClientPlayer {
    /** connection */
    public final ClientPacketListener f_108617_;
    private final Minecraft minecraft;
    private final int permissionLevel;

    /** Host: the local player of a client joined as the given server player, whose operator level it is told. */
    public LocalPlayer(Minecraft minecraft, ClientLevel level, ServerPlayer player, ClientPacketListener connection) {
        super(level, player.m_20183_(), player.m_36316_());
        this.minecraft = minecraft;
        this.f_108617_ = connection;
        this.permissionLevel = player.getPermissionLevel();
    }

    public int getPermissionLevel() { return permissionLevel; }

    /** closeContainer(): the server closes the menu too */
    public void m_6915_() {
        if (f_36096_ != null) {
            f_108617_.sendContainerClose(f_36096_.f_38840_);
        }
        clientSideCloseContainer();
    }

    /** clientSideCloseContainer() */
    public void clientSideCloseContainer() {
        // Null here; the game switches back to the player's inventory menu.
        f_36096_ = null;
        minecraft.m_91152_(null);
    }
}
