// Stand-in for snownee.jade.api.ITooltip (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.chat.Component;

public interface ITooltip {
    void add(Component a0);

    /** Removes the lines tagged with this id (a provider's lines carry its uid). */
    void remove(ResourceLocation a0);
}
