// Stand-in for net.minecraft.world.item.Item (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item;

import net.minecraft.world.level.Level;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.flag.FeatureElement;

public class Item implements FeatureElement, ItemLike {
    protected Item() {}
    public Item(Item.Properties a0) {}
    protected static BlockHitResult m_41435_(Level a0, Player a1, ClipContext.Fluid a2) { return null; }
    public String m_5524_() { return null; }
    public InteractionResult m_6225_(UseOnContext a0) { return null; }
    public InteractionResultHolder<ItemStack> m_7203_(Level a0, Player a1, InteractionHand a2) { return null; }
    public boolean m_5812_(ItemStack a0) { return false; }
    public static class Properties {
        public Properties() {}
        public Item.Properties m_41487_(int a0) { return null; }
        public Item.Properties m_41497_(Rarity a0) { return null; }
    }
}
