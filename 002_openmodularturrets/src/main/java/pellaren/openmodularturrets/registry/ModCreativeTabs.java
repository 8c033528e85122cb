/*
 * Builds the mod's single creative tab and passes it to Registry.m_122965_ under the id main. Its
 * icon is a rocket-ammo stack, and its display callback outputs ModItems.ALL in list order,
 * filtered by isEnabled. isEnabled drops only block items whose block is a TurretBlock with a
 * disabled turret type in OMTConfig, and every other item passes. The config is read each time the
 * callback runs, not when the tab is built.
 */
package pellaren.openmodularturrets.registry;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import pellaren.omlib.compat.VersionCompat;
import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.config.OMTConfig;

/**
 * The creative tab, populated with every item not gated behind a disabled turret type.
 */
public final class ModCreativeTabs {

    public static final CreativeModeTab MAIN = Registry.m_122965_(
            BuiltInRegistries.f_279662_,
            OMT.id("main"),
            VersionCompat.creativeTabBuilder()
                    .m_257941_(Component.m_237115_("itemGroup.openmodularturrets"))
                    .m_257737_(() -> new ItemStack(ModItems.AMMO_ROCKET))
                    .m_257501_((parameters, output) ->
                            ModItems.ALL.stream()
                                    .filter(ModCreativeTabs::isEnabled)
                                    .forEach(output::m_246326_))
                    .m_257652_());

    private ModCreativeTabs() {
    }

    private static boolean isEnabled(Item item) {
        // Any item that is not a BlockItem, or whose block is not a TurretBlock, is always kept.
        if (!(item instanceof BlockItem blockItem)
                || !(blockItem.m_40614_() instanceof TurretBlock turret)) {
            return true;
        }
        // Looks up the turret's own type in the live config, so the enabled flag is read per item
        // on every run of the callback.
        return OMTConfig.get().turrets.get(turret.getTurretType()).enabled;
    }

    public static void init() {
    }
}
