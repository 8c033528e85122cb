// Stand-in for net.minecraft.world.item.TooltipFlag (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item;



public interface TooltipFlag {

}
