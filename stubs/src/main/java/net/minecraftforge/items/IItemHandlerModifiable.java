// Stand-in for net.minecraftforge.items.IItemHandlerModifiable (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.items;



public interface IItemHandlerModifiable extends IItemHandler {

}
