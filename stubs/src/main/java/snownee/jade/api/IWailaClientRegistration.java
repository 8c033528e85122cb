// Stand-in for snownee.jade.api.IWailaClientRegistration (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.api;

import net.minecraft.world.level.block.Block;
import snownee.jade.api.callback.JadeRayTraceCallback;
import snownee.jade.api.callback.JadeTooltipCollectedCallback;

/**
 * Jade's real interface declares many more registration methods than these four.
 */
public interface IWailaClientRegistration {
    void addRayTraceCallback(JadeRayTraceCallback a0);
    void addTooltipCollectedCallback(JadeTooltipCollectedCallback a0);
    BlockAccessor.Builder blockAccessor();
    void registerBlockComponent(IBlockComponentProvider a0, Class<? extends Block> a1);
}
