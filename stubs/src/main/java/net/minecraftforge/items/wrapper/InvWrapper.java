// Stand-in for net.minecraftforge.items.wrapper.InvWrapper (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.Container;
import net.minecraftforge.items.IItemHandlerModifiable;

public class InvWrapper implements IItemHandlerModifiable {
    protected InvWrapper() {}
    public InvWrapper(Container a0) {}
    public ItemStack extractItem(int a0, int a1, boolean a2) { return null; }
}
