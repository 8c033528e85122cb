// Stand-in for net.minecraft.sounds.SoundSource (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.sounds;



public enum SoundSource {
    /**
     * This stub has only two of Minecraft's sound categories.
     */
    BLOCKS, AMBIENT;
}
