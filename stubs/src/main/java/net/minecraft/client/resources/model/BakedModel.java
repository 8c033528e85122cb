// Stand-in for net.minecraft.client.resources.model.BakedModel (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public interface BakedModel extends net.minecraftforge.client.extensions.IForgeBakedModel {
    /** getQuads(state, side, random): the quads culled by {@code side}, or the unculled ones for null */
    List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource random);
}
