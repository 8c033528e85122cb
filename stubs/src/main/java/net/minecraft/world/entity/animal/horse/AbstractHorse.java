// Stand-in for net.minecraft.world.entity.animal.horse.AbstractHorse (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/** A horse-like animal that can be tamed. */
public abstract class AbstractHorse extends Animal implements OwnableEntity {
    private boolean tamed;
    private UUID owner;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
    }

    /** isTamed() */
    public boolean m_30614_() { return tamed; }

    /** setTamed(flag) */
    public void m_30651_(boolean tamed) { this.tamed = tamed; }

    public UUID m_21805_() { return owner; }

    /** setOwnerUUID(id) */
    public void m_30586_(UUID owner) { this.owner = owner; }
}
