// Stand-in for net.minecraft.world.level.Level (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.util.RandomSource;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.core.particles.ParticleOptions;
import java.util.*;
import java.util.function.*;

public abstract class Level implements LevelAccessor, AutoCloseable {
    public void close() {}
  public final RandomSource f_46441_ = null;
    protected Level() {}
    public RandomSource m_213780_() { return null; }
    public Explosion m_254877_(Entity a0, DamageSource a1, ExplosionDamageCalculator a2, double a3, double a4, double a5, float a6, boolean a7, Level.ExplosionInteraction a8) { return null; }
    public DamageSources m_269111_() { return null; }
    public boolean m_46461_() { return false; }
    public long m_46467_() { return 0; }
    public boolean m_46471_() { return false; }
    public boolean m_46749_(BlockPos a0) { return false; }
    public void m_5594_(Player a0, BlockPos a1, SoundEvent a2, SoundSource a3, float a4, float a5) {}
    public boolean m_5776_() { return false; }
    public Scoreboard m_6188_() { return null; }
    public List<Entity> m_6249_(Entity a0, AABB a1, Predicate<? super Entity> a2) { return null; }
    public <T extends Entity> List<T> m_6443_(Class<T> a0, AABB a1, Predicate<? super T> a2) { return null; }
    public Entity m_6815_(int a0) { return null; }
    public void m_7106_(ParticleOptions a0, double a1, double a2, double a3, double a4, double a5, double a6) {}
    public void m_7260_(BlockPos a0, BlockState a1, BlockState a2, int a3) {}
    public MinecraftServer m_7654_() { return null; }
    public void m_7696_(BlockPos a0, Block a1, int a2, int a3) {}
    public BlockEntity m_7702_(BlockPos a0) { return null; }
    public boolean m_7731_(BlockPos a0, BlockState a1, int a2) { return false; }
    public void m_7785_(double a0, double a1, double a2, SoundEvent a3, SoundSource a4, float a5, float a6, boolean a7) {}
    public BlockState m_8055_(BlockPos a0) { return null; }
    public RegistryAccess m_9598_() { return null; }
    public enum ExplosionInteraction {
        NONE, TNT;
    }
}
