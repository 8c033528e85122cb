// Stand-in for net.minecraft.world.level.block.Blocks (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/** The vanilla blocks the stand-in needs, registered by {@link net.minecraft.server.Bootstrap}. */
public class Blocks {
    /**
     * Only these four blocks are registered here; Minecraft's Blocks registers every vanilla
     * block.
     */
    public static final Block AIR = register("air", new AirBlock(BlockBehaviour.Properties.m_284310_().air().replaceable().noCollission()));
    public static final Block COBBLESTONE = register("cobblestone", new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60999_().m_60913_(2.0F, 6.0F)));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(0.6F, 0.6F)));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new PoweredBlock(BlockBehaviour.Properties.m_284310_().m_60999_().m_60913_(5.0F, 6.0F).m_60960_((s, l, p) -> false)));

    protected Blocks() {}

    private static Block register(String id, Block block) {
        return Registry.m_122965_(BuiltInRegistries.f_256975_, new ResourceLocation("minecraft", id), block);
    }
}
