// Stand-in for net.minecraftforge.event.entity.player.ItemTooltipEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.event.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import java.util.*;

public class ItemTooltipEvent extends PlayerEvent {
    protected ItemTooltipEvent() {}
    public TooltipFlag getFlags() { return null; }
    public ItemStack getItemStack() { return null; }
    public List<Component> getToolTip() { return null; }
}
