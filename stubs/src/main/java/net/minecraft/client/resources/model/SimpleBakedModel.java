// Stand-in for net.minecraft.client.resources.model.SimpleBakedModel (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/** A full cube: one untinted quad on each side, as the game's model of a block without its own. */
public class SimpleBakedModel implements BakedModel {
    private final List<BakedQuad> quads = java.util.Arrays.stream(Direction.values()).map(side -> new BakedQuad(-1, side)).toList();

    public SimpleBakedModel() {}

    public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource random) {
        return quads.stream().filter(quad -> quad.getDirection() == side).toList();
    }
}
