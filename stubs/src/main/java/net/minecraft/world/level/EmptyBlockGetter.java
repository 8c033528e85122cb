// Stand-in for net.minecraft.world.level.EmptyBlockGetter (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;



public enum EmptyBlockGetter implements BlockGetter {
    INSTANCE;
}
