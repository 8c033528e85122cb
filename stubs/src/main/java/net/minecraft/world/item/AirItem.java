// Stand-in for net.minecraft.world.item.AirItem (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** The item of air: a stack of it is empty. */
public class AirItem extends Item {
    private final Block block;

    public AirItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    public String m_5524_() { return block.m_7705_(); }
}
