/*
 * Registers the turret base and generator menu types through MenuCompat, each under an OMT.id id
 * with its menu's client factory. This happens when the class initializes, which init only forces.
 */
package pellaren.openmodularturrets.registry;

import net.minecraft.world.inventory.MenuType;

import pellaren.omlib.compat.MenuCompat;
import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.menu.GeneratorMenu;
import pellaren.openmodularturrets.menu.TurretBaseMenu;

public final class ModMenus {

    public static final MenuType<TurretBaseMenu> TURRET_BASE = MenuCompat.register(OMT.id("turret_base"),
            TurretBaseMenu::client);
    public static final MenuType<GeneratorMenu> GENERATOR = MenuCompat.register(OMT.id("generator"),
            GeneratorMenu::client);

    private ModMenus() {
    }

    public static void init() {
        // Menu types register during static init of this class.
    }
}
