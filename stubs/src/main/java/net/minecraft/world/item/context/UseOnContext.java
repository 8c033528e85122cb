// Stand-in for net.minecraft.world.item.context.UseOnContext (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item.context;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;

public class UseOnContext {
    protected UseOnContext() {}
    public Direction m_43719_() { return null; }
    public ItemStack m_43722_() { return null; }
    public Player m_43723_() { return null; }
    public Level m_43725_() { return null; }
}
