// Stand-in for net.minecraft.world.entity.player.Abilities (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.player;

/** What a player may do; set by the game mode. */
public class Abilities {
    public boolean invulnerable;
    public boolean flying;
    public boolean mayfly;
    public boolean instabuild;
    public boolean mayBuild = true;
}
