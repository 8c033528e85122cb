// Stand-in for snownee.jade.api.IComponentProvider (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.api;

import snownee.jade.api.config.IPluginConfig;

public interface IComponentProvider<T extends Accessor<?>> extends IToggleableProvider {
    void appendTooltip(ITooltip a0, T a1, IPluginConfig a2);
}
