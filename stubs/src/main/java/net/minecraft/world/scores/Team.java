// Stand-in for net.minecraft.world.scores.Team (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.scores;

import java.util.Collection;

/** A team. */
public abstract class Team {
    /** getName() */
    public abstract String m_5758_();

    /** getPlayers(): the member names. */
    public abstract Collection<String> m_6809_();
}
