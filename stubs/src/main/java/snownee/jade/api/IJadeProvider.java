// Stand-in for snownee.jade.api.IJadeProvider (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;

public interface IJadeProvider {
    ResourceLocation getUid();
}
