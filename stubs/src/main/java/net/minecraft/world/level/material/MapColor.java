// Stand-in for net.minecraft.world.level.material.MapColor (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.material;

/** A map colour (no map is drawn here). */
public class MapColor {
    public static final MapColor NONE = new MapColor();
    /** WOOD */
    public static final MapColor f_283825_ = new MapColor();
    /** METAL */
    public static final MapColor f_283906_ = new MapColor();
    /** STONE */
    public static final MapColor f_283947_ = new MapColor();

    /**
     * Carries no id or colour.
     */
    protected MapColor() {}
}
