// Stand-in for net.minecraft.world.scores.PlayerTeam (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.scores;



public class PlayerTeam extends Team {
    protected PlayerTeam() {}
    public String m_5758_() { return null; }
}
