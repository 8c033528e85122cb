// Stand-in for net.minecraft.world.level.EntityGetter (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import java.util.*;

public interface EntityGetter {
    default <T extends Entity> List<T> m_45976_(Class<T> a0, AABB a1) { return null; }
}
