// Stand-in for net.minecraft.world.entity.Entity (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.Nameable;
import java.util.*;

public abstract class Entity implements Nameable {
  public final RandomSource f_19796_ = null;
  public int f_19797_;
  public int f_19802_;
  public boolean f_19812_;
  public float f_19859_;
  public float f_19860_;
    protected Entity() {}
    public void m_142687_(Entity.RemovalReason a0) {}
    public void m_146870_() {}
    public void m_146884_(Vec3 a0) {}
    public Vec3 m_146892_() { return null; }
    public float m_146908_() { return 0; }
    public float m_146909_() { return 0; }
    public int m_19879_() { return 0; }
    public boolean m_20068_() { return false; }
    public boolean m_20069_() { return false; }
    public UUID m_20148_() { return null; }
    public Vec3 m_20182_() { return null; }
    public BlockPos m_20183_() { return null; }
    public Vec3 m_20184_() { return null; }
    public double m_20185_() { return 0; }
    public double m_20186_() { return 0; }
    public double m_20188_() { return 0; }
    public double m_20189_() { return 0; }
    public AABB m_20191_() { return null; }
    public float m_20192_() { return 0; }
    public float m_20205_() { return 0; }
    public float m_20206_() { return 0; }
    public double m_20238_(Vec3 a0) { return 0; }
    public void m_20254_(int a0) {}
    public void m_20256_(Vec3 a0) {}
    public boolean m_20310_(int a0) { return false; }
    public void m_20334_(double a0, double a1, double a2) {}
    public void m_213846_(Component a0) {}
    public boolean m_213877_() { return false; }
    public boolean m_5833_() { return false; }
    public void m_6021_(double a0, double a1, double a2) {}
    public void m_6034_(double a0, double a1, double a2) {}
    public boolean m_6084_() { return false; }
    public boolean m_6087_() { return false; }
    public EntityType<?> m_6095_() { return null; }
    public boolean m_6128_() { return false; }
    public boolean m_6144_() { return false; }
    public boolean m_6469_(DamageSource a0, float a1) { return false; }
    public void m_8119_() {}
    public Level m_9236_() { return null; }
    public boolean m_142391_() { return false; }
    protected void m_8097_() {}
    public enum RemovalReason {
        ;
    }
}
