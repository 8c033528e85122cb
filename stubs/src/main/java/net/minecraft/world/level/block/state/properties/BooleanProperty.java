// Stand-in for net.minecraft.world.level.block.state.properties.BooleanProperty (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

/** true / false. */
public class BooleanProperty extends Property<Boolean> {
    protected BooleanProperty(String name) {
        super(name, Boolean.class);
    }

    /** create(name) */
    public static BooleanProperty m_61465_(String name) { return new BooleanProperty(name); }

    public Collection<Boolean> getPossibleValues() { return List.of(true, false); }
    public String getName(Boolean value) { return value.toString(); }

    public Optional<Boolean> getValue(String name) {
        return "true".equals(name) || "false".equals(name) ? Optional.of(Boolean.parseBoolean(name)) : Optional.empty();
    }
}
