// Stand-in for net.minecraftforge.fml.loading.FMLEnvironment (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The stand-in runs an integrated client and server, so the physical side is the client. */
    public static final Dist dist = Dist.CLIENT;

    protected FMLEnvironment() {}
}
