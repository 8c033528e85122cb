package pellaren.omlib.client.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.BlockPos;

import pellaren.omlib.camo.CamoHost;

/**
 * Extra widgets added to a {@link CamoScreen}.
 *
 * <p>You register the provider, not its widgets: providers are called each time the screen
 * initialises, so widgets are created fresh per screen with the {@link CamoHost} it shows.
 */
public final class CamoScreenExtras {

    /**
     * Registration order sets the order widgets are added; providers are never removed.
     */
    private static final List<Provider> PROVIDERS = new ArrayList<>();

    private CamoScreenExtras() {
    }

    public static void register(Provider provider) {
        PROVIDERS.add(provider);
    }

    static void addWidgets(CamoHost host, BlockPos pos, int left, int top, int width,
            Consumer<AbstractWidget> adder) {
        for (Provider provider : PROVIDERS) {
            provider.addWidgets(host, pos, left, top, width, adder);
        }
    }

    @FunctionalInterface
    public interface Provider {

        void addWidgets(CamoHost host, BlockPos pos, int left, int top, int width,
                Consumer<AbstractWidget> adder);
    }
}
