// Stand-in for net.minecraftforge.common.util.FakePlayerFactory (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerLevel;

public class FakePlayerFactory {
    protected FakePlayerFactory() {}
    public static FakePlayer get(ServerLevel a0, GameProfile a1) { return null; }
}
