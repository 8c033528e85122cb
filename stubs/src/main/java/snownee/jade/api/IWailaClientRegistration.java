// Stand-in for snownee.jade.api.IWailaClientRegistration (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.api;

import net.minecraft.world.level.block.Block;
import snownee.jade.api.callback.JadeRayTraceCallback;
import snownee.jade.api.callback.JadeTooltipCollectedCallback;

public interface IWailaClientRegistration {
    default void addRayTraceCallback(JadeRayTraceCallback a0) {}
    default void addTooltipCollectedCallback(JadeTooltipCollectedCallback a0) {}
    default BlockAccessor.Builder blockAccessor() { return null; }
    default void registerBlockComponent(IBlockComponentProvider a0, Class<? extends Block> a1) {}
}
