// Stand-in for net.minecraft.world.scores.Scoreboard (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.scores;



public class Scoreboard {
    protected Scoreboard() {}
    public PlayerTeam m_83500_(String a0) { return null; }
}
