// Stand-in for snownee.jade.api.Identifiers (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;

public class Identifiers {
  public static final ResourceLocation UNIVERSAL_ITEM_STORAGE = new ResourceLocation("jade", "item_storage");
    protected Identifiers() {}
}
