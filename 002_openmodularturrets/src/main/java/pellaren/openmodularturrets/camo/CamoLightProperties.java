/*
 * Stores a camouflage light level and opacity, each 0 to 15, as two integer block-state properties
 * and converts between them and a CamoLight. Blocks opt in by passing their state builder to
 * addTo. Every other method checks has first, so a state lacking either property reads as
 * CamoLight.DEFAULT and is returned or left unchanged by write and apply.
 */
package pellaren.openmodularturrets.camo;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

import pellaren.omlib.core.camo.CamoLight;

public final class CamoLightProperties {
    /**
     * Both properties share the same inclusive range of 0 to 15, matching the two CamoLight
     * components they store.
     */
    public static final IntegerProperty LIGHT_VALUE   = IntegerProperty.m_61631_("light_value", 0, 15);
    public static final IntegerProperty LIGHT_OPACITY = IntegerProperty.m_61631_("light_opacity", 0, 15);

    private CamoLightProperties() {}

    public static void addTo(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{LIGHT_VALUE, LIGHT_OPACITY});
    }

    public static BlockState withDefaults(BlockState state) {
        return write(state, CamoLight.DEFAULT);
    }

    public static boolean has(BlockState state) {
        return state.m_61138_(LIGHT_VALUE) && state.m_61138_(LIGHT_OPACITY);
    }

    public static CamoLight read(BlockState state) {
        return has(state)
                ? new CamoLight(state.m_61143_(LIGHT_VALUE), state.m_61143_(LIGHT_OPACITY))
                : CamoLight.DEFAULT;
    }

    public static BlockState write(BlockState state, CamoLight light) {
        return has(state)
                ? state.m_61124_(LIGHT_VALUE, light.value()).m_61124_(LIGHT_OPACITY, light.opacity())
                : state;
    }

    public static int lightLevel(BlockState state) {
        return read(state).value();
    }

    public static int lightBlock(BlockState state) {
        return read(state).opacity();
    }

    public static void apply(Level level, BlockPos pos, CamoLight light) {
        BlockState state = level.m_8055_(pos);
        // States without the properties are left untouched in the world.
        if (!has(state)) return;
        BlockState changed = write(state, light);
        // This is a reference comparison, so the level is only written when write returned a
        // different state object.
        if (changed != state) level.m_7731_(pos, changed, 3);
    }
}
