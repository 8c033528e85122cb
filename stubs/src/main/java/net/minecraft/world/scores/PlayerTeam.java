// Stand-in for net.minecraft.world.scores.PlayerTeam (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** A scoreboard team of player names. */
public class PlayerTeam extends Team {
    private final Scoreboard scoreboard;
    private final String name;
    private final Set<String> players = new LinkedHashSet<>();

    public PlayerTeam(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
    }

    public Scoreboard getScoreboard() { return scoreboard; }

    public String m_5758_() { return name; }

    public Collection<String> m_6809_() { return players; }

    @Override
    public String toString() { return "PlayerTeam{" + name + "}"; }
}
