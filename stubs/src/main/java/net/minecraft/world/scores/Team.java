// Stand-in for net.minecraft.world.scores.Team (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.scores;



public abstract class Team {
    protected Team() {}
}
