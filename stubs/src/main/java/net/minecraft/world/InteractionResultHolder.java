// Stand-in for net.minecraft.world.InteractionResultHolder (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;



public class InteractionResultHolder<T> {
    protected InteractionResultHolder() {}
    public static <T> InteractionResultHolder<T> m_19092_(T a0, boolean a1) { return null; }
}
