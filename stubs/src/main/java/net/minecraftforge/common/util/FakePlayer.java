// Stand-in for net.minecraftforge.common.util.FakePlayer (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.util;

import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
    protected FakePlayer() {}
}
