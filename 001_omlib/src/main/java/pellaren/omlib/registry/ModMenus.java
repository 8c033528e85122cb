/*
 * Declares the camo menu type, registered through MenuCompat with CamoMenu::client as its
 * client-side factory.
 */
package pellaren.omlib.registry;

import net.minecraft.world.inventory.MenuType;

import pellaren.omlib.OMLib;
import pellaren.omlib.compat.MenuCompat;
import pellaren.omlib.menu.CamoMenu;

public final class ModMenus {
    public static final MenuType<CamoMenu> CAMO =
            MenuCompat.register(OMLib.id("camo"), CamoMenu::client);

    private ModMenus() {}

    /**
     * Has no body; calling it loads the class, so the CAMO registration runs.
     */
    public static void init() {}
}
