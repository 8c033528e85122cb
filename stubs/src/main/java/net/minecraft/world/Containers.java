// Stand-in for net.minecraft.world.Containers (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Spilling containers into the world. */
public class Containers {
    protected Containers() {}

    /** dropContents(level, pos, container): every slot's stack, in item entities of 10 to 30. */
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), container.m_8020_(i));
        }
    }

    /** dropItemStack(level, x, y, z, stack): splits the stack up until it is empty. */
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        RandomSource random = level.f_46441_;
        double px = Math.floor(x) + 0.125 + random.m_188500_() * 0.75;
        double py = Math.floor(y) + random.m_188500_() * 0.75;
        double pz = Math.floor(z) + 0.125 + random.m_188500_() * 0.75;
        while (!stack.m_41619_()) {
            // The items start with no motion here, unlike Minecraft, which gives each one a small
            // random push.
            level.m_7967_(new ItemEntity(level, px, py, pz, stack.m_41620_(random.nextInt(21) + 10)));
        }
    }
}
