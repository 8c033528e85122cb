// Stand-in for net.minecraft.world.entity.OwnableEntity (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity;

import java.util.*;

public interface OwnableEntity {
    default UUID m_21805_() { return null; }
}
