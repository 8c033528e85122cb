// Stand-in for net.minecraft.client.player.AbstractClientPlayer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer() {}
}
