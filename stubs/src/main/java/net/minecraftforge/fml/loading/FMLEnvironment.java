// Stand-in for net.minecraftforge.fml.loading.FMLEnvironment (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
  public static final Dist dist = null;
    protected FMLEnvironment() {}
}
