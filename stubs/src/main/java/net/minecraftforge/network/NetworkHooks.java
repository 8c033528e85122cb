// Stand-in for net.minecraftforge.network.NetworkHooks (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    protected NetworkHooks() {}
    public static void openScreen(ServerPlayer a0, MenuProvider a1, BlockPos a2) {}
}
