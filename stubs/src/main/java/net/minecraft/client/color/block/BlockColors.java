// Stand-in for net.minecraft.client.color.block.BlockColors (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.color.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.BlockAndTintGetter;

/** The tint handler of each block; a block without one is not tinted (-1). */
public class BlockColors {
    /** The plains' grass colour (the stand-in has no biomes). */
    private static final int GRASS = 0x91BD59;
    private final Map<Block, BlockColor> colors = new HashMap<>();

    public BlockColors() {}

    /** createDefault(): the game's own tints, registered before the mods add theirs. */
    public void registerDefaults() {
        // Only grass; the game's defaults also tint leaves, water and others.
        register((state, level, pos, tint) -> GRASS, Blocks.GRASS_BLOCK);
    }

    public int m_92577_(BlockState a0, BlockAndTintGetter a1, BlockPos a2, int a3) {
        BlockColor color = colors.get(a0.m_60734_());
        return color == null ? -1 : color.m_92566_(a0, a1, a2, a3);
    }

    public void register(BlockColor a0, Block... a1) {
        for (Block block : a1) colors.put(block, a0);
    }
}
