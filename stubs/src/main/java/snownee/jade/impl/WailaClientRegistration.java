// Stand-in for snownee.jade.impl.WailaClientRegistration (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.callback.JadeRayTraceCallback;
import snownee.jade.api.callback.JadeTooltipCollectedCallback;

/** The tooltip providers, each for a block class and its subclasses, and the callbacks. */
public class WailaClientRegistration implements IWailaClientRegistration {
    private final List<Map.Entry<IBlockComponentProvider, Class<? extends Block>>> blockProviders = new ArrayList<>();
    private final List<JadeRayTraceCallback> rayTraceCallbacks = new ArrayList<>();
    private final List<JadeTooltipCollectedCallback> tooltipCollectedCallbacks = new ArrayList<>();

    public void addRayTraceCallback(JadeRayTraceCallback a0) { rayTraceCallbacks.add(a0); }
    public void addTooltipCollectedCallback(JadeTooltipCollectedCallback a0) { tooltipCollectedCallbacks.add(a0); }
    public BlockAccessor.Builder blockAccessor() { return new BlockAccessorImpl.Builder(); }

    public void registerBlockComponent(IBlockComponentProvider a0, Class<? extends Block> a1) {
        blockProviders.add(Map.entry(a0, a1));
    }

    public List<JadeRayTraceCallback> rayTraceCallbacks() { return rayTraceCallbacks; }
    public List<JadeTooltipCollectedCallback> tooltipCollectedCallbacks() { return tooltipCollectedCallbacks; }

    /** The providers of this block, in registration order. */
    public List<IBlockComponentProvider> getBlockProviders(Block block) {
        // Matches the block's class or superclasses and keeps registration order, whereas Jade's
        // lookup orders a block's providers by their priority.
        return blockProviders.stream().filter(e -> e.getValue().isInstance(block)).map(Map.Entry::getKey).toList();
    }
}
