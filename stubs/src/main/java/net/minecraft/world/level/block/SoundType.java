// Stand-in for net.minecraft.world.level.block.SoundType (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;

/** The sounds of a block (nothing plays them here). */
public class SoundType {
    /** GRAVEL */
    public static final SoundType f_56739_ = new SoundType();
    /** STONE */
    public static final SoundType f_56742_ = new SoundType();
    /** METAL */
    public static final SoundType f_56743_ = new SoundType();

    protected SoundType() {}
}
