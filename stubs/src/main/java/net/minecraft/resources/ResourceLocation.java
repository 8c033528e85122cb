// Stand-in for net.minecraft.resources.ResourceLocation (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.resources;



public class ResourceLocation implements Comparable<ResourceLocation> {
    protected ResourceLocation() {}
    public int compareTo(ResourceLocation o) { return 0; }
    public ResourceLocation(String a0, String a1) {}
    public String m_135815_() { return null; }
    public static ResourceLocation m_135820_(String a0) { return null; }
    public String m_135827_() { return null; }
}
