// Stand-in for net.minecraft.world.item.Items (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** The vanilla items the stand-in needs, registered by {@link net.minecraft.server.Bootstrap}. */
public class Items {
    public static final Item AIR = register(Blocks.AIR, new AirItem(Blocks.AIR, new Item.Properties()));
    /** COBBLESTONE */
    public static final Item f_42594_ = register(Blocks.COBBLESTONE, new BlockItem(Blocks.COBBLESTONE, new Item.Properties()));
    /** REDSTONE_BLOCK */
    public static final Item f_42153_ = register(Blocks.REDSTONE_BLOCK, new BlockItem(Blocks.REDSTONE_BLOCK, new Item.Properties()));
    /** IRON_SWORD */
    public static final Item f_42383_ = register("iron_sword", new Item(new Item.Properties().m_41487_(1)));
    /** REDSTONE */
    public static final Item f_42451_ = register("redstone", new Item(new Item.Properties()));
    /** POTATO */
    public static final Item f_42620_ = register("potato", new Item(new Item.Properties()));
    /** POISONOUS_POTATO */
    public static final Item f_42675_ = register("poisonous_potato", new Item(new Item.Properties()));
    public static final Item COAL = register("coal", new Item(new Item.Properties()));
    /**
     * Rotten flesh is a plain item here, without the food properties the game gives it.
     */
    public static final Item ROTTEN_FLESH = register("rotten_flesh", new Item(new Item.Properties()));

    protected Items() {}

    private static Item register(Block block, Item item) {
        return register(BuiltInRegistries.f_256975_.m_7981_(block).m_135815_(), item);
    }

    private static Item register(String id, Item item) {
        return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("minecraft", id), item);
    }
}
