// Stand-in for net.minecraft.server.Bootstrap (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.server;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;

/** Registers the vanilla content the stand-in has; must run before the mods register and the registries freeze. */
public class Bootstrap {
    private static volatile boolean isBootstrapped;

    protected Bootstrap() {}

    /** bootStrap() */
    public static synchronized void m_135870_() {
        if (isBootstrapped) return;
        isBootstrapped = true;
        // Reading one constant of each class runs its static initialiser, which registers its content.
        Object[] registered = {Blocks.AIR, Items.AIR, EntityType.PLAYER, MobEffects.f_19597_, Enchantments.f_44982_};
    }
}
