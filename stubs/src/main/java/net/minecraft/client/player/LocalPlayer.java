// Stand-in for net.minecraft.client.player.LocalPlayer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.player;



public class LocalPlayer extends AbstractClientPlayer {
    protected LocalPlayer() {}
}
