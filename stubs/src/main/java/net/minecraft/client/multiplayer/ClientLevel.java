// Stand-in for net.minecraft.client.multiplayer.ClientLevel (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.model.data.ModelDataManager;

/** The client's copy of the level: blocks, block entities and entities arrive from the server. */
public class ClientLevel extends Level {
    /** The particles added, with where they were added. */
    public final List<AddedParticle> addedParticles = new ArrayList<>();
    private final ModelDataManager modelDataManager = new ModelDataManager(this);

    public ClientLevel(RegistryAccess registryAccess) {
        super(true, registryAccess);
    }

    public ModelDataManager getModelDataManager() { return modelDataManager; }

    /** addParticle(...) */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        super.m_7106_(particle, x, y, z, dx, dy, dz);
        addedParticles.add(new AddedParticle(particle, new Vec3(x, y, z)));
    }

    /** animateTick(x, y, z): the display tick of random blocks within 16 and within 32 blocks of the spot, 667 of each. */
    public void animateTick(int x, int y, int z) {
        for (int i = 0; i < 667; i++) {
            doAnimateTick(x, y, z, 16);
            doAnimateTick(x, y, z, 32);
        }
    }

    private void doAnimateTick(int x, int y, int z, int range) {
        BlockPos pos = new BlockPos(x + f_46441_.nextInt(range) - f_46441_.nextInt(range),
                y + f_46441_.nextInt(range) - f_46441_.nextInt(range), z + f_46441_.nextInt(range) - f_46441_.nextInt(range));
        BlockState state = m_8055_(pos);
        // Only the block's display tick runs here; the game also ticks the fluid there and adds
        // the biome's ambient particles.
        state.m_60734_().m_214162_(state, this, pos, f_46441_);
    }

    public record AddedParticle(ParticleOptions particle, Vec3 pos) {}
}
