// Stand-in for net.minecraft.world.effect.MobEffectInstance (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.effect;

/** An effect on an entity: amplifier and remaining ticks. */
public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }

    public MobEffect getEffect() { return effect; }

    /** update(other): a stronger effect replaces this one, a longer one of equal strength extends it. */
    public boolean update(MobEffectInstance other) {
        boolean changed = false;
        // The weaker effect is dropped outright here; Minecraft keeps a longer, weaker one hidden
        // and resumes it when this one ends.
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && other.duration > duration) {
            duration = other.duration;
            changed = true;
        }
        if (other.ambient != ambient || other.visible != visible) {
            ambient = other.ambient;
            visible = other.visible;
            changed = true;
        }
        return changed;
    }

    /** Counts one tick down; false once it has run out. */
    public boolean tick() { return duration > 0 && --duration > 0; }

    @Override
    public String toString() { return effect + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
