// Stand-in for net.minecraft.world.effect.MobEffect (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.effect;

/** A status effect; the stand-in's effects only last, they do nothing each tick. */
public class MobEffect {
    private final String descriptionId;

    public MobEffect(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    public String getDescriptionId() { return descriptionId; }

    @Override
    public String toString() { return descriptionId; }
}
