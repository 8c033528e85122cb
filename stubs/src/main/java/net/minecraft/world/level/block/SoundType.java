// Stand-in for net.minecraft.world.level.block.SoundType (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;

/** The sounds of a block; the stand-in keeps volume and pitch. */
public class SoundType {
    /** GRAVEL */
    public static final SoundType f_56739_ = new SoundType(1.0F, 1.0F);
    /** STONE */
    public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F);
    /** METAL */
    public static final SoundType f_56743_ = new SoundType(1.0F, 1.5F);

    private final float volume;
    private final float pitch;

    public SoundType(float volume, float pitch) {
        this.volume = volume;
        this.pitch = pitch;
    }

    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
}
