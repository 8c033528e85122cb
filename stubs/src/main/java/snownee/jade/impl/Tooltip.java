// Stand-in for snownee.jade.impl.Tooltip (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import snownee.jade.api.ITooltip;

/** The lines collected for one target, each tagged with the uid of the provider that added it. */
public class Tooltip implements ITooltip {
    private record Line(ResourceLocation tag, Component text) {}

    private final List<Line> lines = new ArrayList<>();
    private ResourceLocation tag;

    /** Tags the lines added from now on. */
    public void setTag(ResourceLocation tag) { this.tag = tag; }

    public void add(Component a0) { lines.add(new Line(tag, a0)); }

    public void remove(ResourceLocation a0) { lines.removeIf(line -> a0.equals(line.tag())); }

    public List<Component> getLines() { return lines.stream().map(Line::text).toList(); }
}
