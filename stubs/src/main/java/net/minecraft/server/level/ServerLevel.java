// Stand-in for net.minecraft.server.level.ServerLevel (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.WorldGenLevel;
import java.util.*;

public class ServerLevel extends Level implements WorldGenLevel {
    protected ServerLevel() {}
    public boolean m_143340_(BlockPos a0) { return false; }
    public List<ServerPlayer> m_6907_() { return null; }
    public <T extends ParticleOptions> int m_8767_(T a0, double a1, double a2, double a3, int a4, double a5, double a6, double a7, double a8) { return 0; }
}
