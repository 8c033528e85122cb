// Stand-in for net.minecraft.world.entity.OwnableEntity (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity;

import java.util.UUID;

/** An entity with an owner (a tamed one). */
public interface OwnableEntity {
    /** getOwnerUUID(): null when none. */
    UUID m_21805_();
}
