// Stand-in for net.minecraft.world.level.block.state.properties.IntegerProperty (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.IntStream;

/** min..max inclusive. */
public class IntegerProperty extends Property<Integer> {
    private final List<Integer> values;

    protected IntegerProperty(String name, int min, int max) {
        super(name, Integer.class);
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range " + min + ".." + max + " for " + name);
        this.values = IntStream.rangeClosed(min, max).boxed().toList();
    }

    /** create(name, min, max) */
    public static IntegerProperty m_61631_(String name, int min, int max) { return new IntegerProperty(name, min, max); }

    public Collection<Integer> getPossibleValues() { return values; }
    public String getName(Integer value) { return value.toString(); }

    public Optional<Integer> getValue(String name) {
        try {
            Integer v = Integer.valueOf(name);
            return values.contains(v) ? Optional.of(v) : Optional.empty();
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }
}
