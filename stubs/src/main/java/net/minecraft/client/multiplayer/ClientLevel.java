// Stand-in for net.minecraft.client.multiplayer.ClientLevel (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    protected ClientLevel() {}
}
