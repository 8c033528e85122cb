// Stand-in for net.minecraft.nbt.CompoundTag (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    public CompoundTag() {}
    public UUID m_128342_(String a0) { return null; }
    public void m_128347_(String a0, double a1) {}
    public void m_128350_(String a0, float a1) {}
    public void m_128356_(String a0, long a1) {}
    public void m_128359_(String a0, String a1) {}
    public void m_128362_(String a0, UUID a1) {}
    public Tag m_128365_(String a0, Tag a1) { return null; }
    public void m_128379_(String a0, boolean a1) {}
    public boolean m_128403_(String a0) { return false; }
    public void m_128405_(String a0, int a1) {}
    public boolean m_128425_(String a0, int a1) { return false; }
    public ListTag m_128437_(String a0, int a1) { return null; }
    public boolean m_128441_(String a0) { return false; }
    public int m_128451_(String a0) { return 0; }
    public long m_128454_(String a0) { return 0; }
    public boolean m_128456_() { return false; }
    public float m_128457_(String a0) { return 0; }
    public double m_128459_(String a0) { return 0; }
    public String m_128461_(String a0) { return null; }
    public int[] m_128465_(String a0) { return null; }
    public long[] m_128467_(String a0) { return null; }
    public CompoundTag m_128469_(String a0) { return null; }
    public boolean m_128471_(String a0) { return false; }
    public void m_128473_(String a0) {}
    public CompoundTag m_6426_() { return null; }
}
