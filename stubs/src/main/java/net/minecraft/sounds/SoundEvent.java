// Stand-in for net.minecraft.sounds.SoundEvent (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.sounds;



public class SoundEvent {
    protected SoundEvent() {}
}
