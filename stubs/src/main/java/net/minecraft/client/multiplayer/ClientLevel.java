// Stand-in for net.minecraft.client.multiplayer.ClientLevel (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;

/** The client's copy of the level: blocks and block entities arrive from the server. */
public class ClientLevel extends Level {
    public ClientLevel(RegistryAccess registryAccess) {
        super(true, registryAccess);
    }
}
