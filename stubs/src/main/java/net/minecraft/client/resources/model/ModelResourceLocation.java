// Stand-in for net.minecraft.client.resources.model.ModelResourceLocation (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

/** A model's id: the block or item id and its variant. */
public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(ResourceLocation location, String variant) {
        super(location.m_135827_(), location.m_135815_());
        this.variant = variant;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModelResourceLocation other && super.equals(other) && variant.equals(other.variant);
    }

    @Override
    public int hashCode() { return 31 * super.hashCode() + variant.hashCode(); }

    @Override
    public String toString() { return super.toString() + "#" + variant; }
}
