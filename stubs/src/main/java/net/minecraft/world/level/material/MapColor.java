// Stand-in for net.minecraft.world.level.material.MapColor (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.material;

/** A map colour: id and RGB. */
public class MapColor {
    public static final MapColor NONE = new MapColor(0, 0);
    /** WOOD */
    public static final MapColor f_283825_ = new MapColor(13, 9402184);
    /** METAL */
    public static final MapColor f_283906_ = new MapColor(6, 10987431);
    /** STONE */
    public static final MapColor f_283947_ = new MapColor(11, 7368816);

    public final int id;
    public final int col;

    protected MapColor(int id, int col) {
        this.id = id;
        this.col = col;
    }
}
