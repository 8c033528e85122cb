/*
 * Container screen for CamoMenu with a disguise slot, two light sliders when the menu shows light,
 * an optional Back button, and widgets from CamoScreenExtras providers. init looks up the CamoHost
 * at the menu's position; the sliders start from its light, or CamoLight.DEFAULT. They are enabled
 * only if the host lets the local player change light. Each slider drag sends both levels in a
 * SetLight packet, and Back sends a Back packet. The panel and slot frames are drawn by hand from
 * filled rectangles, and hovering the phantom slot shows a host-specific hint.
 */
package pellaren.omlib.client.screen;

import java.util.Optional;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

import pellaren.omlib.camo.CamoHost;
import pellaren.omlib.client.compat.ClientCompat;
import pellaren.omlib.client.compat.ClientNetworkCompat;
import pellaren.omlib.core.camo.CamoLight;
import pellaren.omlib.menu.CamoMenu;
import pellaren.omlib.network.CamoPackets;
import pellaren.omlib.network.OMLibPackets;

/**
 * Screen for the shared {@link CamoMenu}: the disguise slot, optional light sliders and the
 * panel drawn around them.
 */
public class CamoScreen extends AbstractContainerScreen<CamoMenu> {

    /**
     * Panel width in pixels; also used to place the Back button from the right edge.
     */
    private static final int WIDTH = 176;
    /**
     * Outer size of a slot frame: 16 pixels plus a one-pixel border on each side, hence the -1
     * offsets where frames are drawn.
     */
    private static final int SLOT_SIZE = 18;

    /**
     * All colours are ARGB with full alpha, so the fills are opaque.
     */
    private static final int PANEL = 0xFF585858;
    private static final int PANEL_LIGHT = 0xFF767676;
    private static final int PANEL_SHADOW = 0xFF323232;
    private static final int SLOT = 0xFF464646;
    private static final int SLOT_SHADOW = 0xFF232323;
    private static final int SLOT_LIGHT = 0xFF9A9A9A;
    private static final int LABEL_COLOR = 0xFF000000;

    private static final int SLIDER_WIDTH = 160;
    /**
     * Slider rows sit 24 pixels apart: a 20-pixel slider plus a 4-pixel gap.
     */
    private static final int SLIDER_VALUE_Y = 48;
    private static final int SLIDER_OPACITY_Y = 72;

    private LightSlider valueSlider;
    private LightSlider opacitySlider;

    public CamoScreen(CamoMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97726_ = WIDTH;
        // Height depends on whether the light sliders are shown.
        this.f_97727_ = CamoMenu.imageHeight(menu.showsLight());
        // Inventory label sits just above the player inventory.
        this.f_97731_ = CamoMenu.inventoryTop(menu.showsLight()) - 11;
    }

    private Optional<CamoHost> host() {
        if (this.f_96541_ == null || this.f_96541_.f_91073_ == null) {
            return Optional.empty();
        }

        // Anything at the menu position that is not a CamoHost, or nothing at all, gives an empty
        // host.
        return this.f_96541_.f_91073_.m_7702_(this.f_97732_.getPos()) instanceof CamoHost camoHost
                ? Optional.of(camoHost) : Optional.empty();
    }

    // Remember the cursor so the next screen's init() can restore it.
    @Override
    public void m_7861_() {
        ClientCompat.rememberCursor();
        super.m_7861_();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Runs after super init, so the cursor saved when the previous screen was removed is put
        // back.
        ClientCompat.restoreCursor();

        Optional<CamoHost> host = host();

        if (this.f_97732_.showsLight()) {
            // Without a host, the sliders show the default light but stay disabled.
            CamoLight light = host.map(CamoHost::getLight).orElse(CamoLight.DEFAULT);
            boolean editable = host.isPresent() && this.f_96541_ != null && this.f_96541_.f_91074_ != null
                    && host.get().canChangeLight(this.f_96541_.f_91074_);

            // Both sliders share sendLight, so moving one also resends the other's current level.
            this.valueSlider = m_142416_(new LightSlider(this.f_97735_ + 8, this.f_97736_ + SLIDER_VALUE_Y,
                    ScreenTexts.gui("light_value"), light.value(), this::sendLight));
            this.opacitySlider = m_142416_(new LightSlider(this.f_97735_ + 8, this.f_97736_ + SLIDER_OPACITY_Y,
                    ScreenTexts.gui("light_opacity"), light.opacity(), this::sendLight));
            // The same flag goes to both sliders, so light is either fully editable or not at all.
            this.valueSlider.f_93623_ = editable;
            this.opacitySlider.f_93623_ = editable;
        }

        // Shown only for a host reporting a parent menu: 50 wide, right edge 8 pixels in (left+118
        // to left+168), one pixel above the phantom slot row.
        if (host.map(CamoHost::hasParentMenu).orElse(false)) {
            m_142416_(Button.m_253074_(ScreenTexts.gui("back"), b -> back())
                    .m_252987_(this.f_97735_ + WIDTH - 8 - 50, this.f_97736_ + CamoMenu.PHANTOM_Y - 1, 50, 20).m_253136_());
        }

        // Providers run on every init, after the built-in widgets, with the panel origin and
        // width.
        host.ifPresent(camoHost -> CamoScreenExtras.addWidgets(camoHost, this.f_97732_.getPos(),
                this.f_97735_, this.f_97736_, WIDTH, widget -> m_142416_(widget)));
    }

    private void sendLight() {
        // Reads both sliders; init creates both before any drag can call this.
        ClientNetworkCompat.sendToServer(OMLibPackets.CAMO_LIGHT,
                new CamoPackets.SetLight(this.f_97732_.getPos(), this.valueSlider.level(),
                        this.opacitySlider.level()));
    }

    private void back() {
        ClientNetworkCompat.sendToServer(OMLibPackets.CAMO_BACK, new CamoPackets.Back(this.f_97732_.getPos()));
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The background is drawn before the container contents so they sit on top of it.
        ClientCompat.renderContainerBackground(this, graphics, mouseX, mouseY, partialTick);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_280072_(graphics, mouseX, mouseY);

        Slot hovered = this.f_97734_;
        // Only the phantom disguise slot gets the extra hint, identified by its slot index.
        if (hovered != null && hovered.f_40219_ == CamoMenu.PHANTOM_SLOT && !hovered.m_6657_()) {
            // Falls back to a generic translated hint when no host is found.
            Component hint = host().<Component>map(host -> host.disguiseRules().slotHint())
                    .orElse(Component.m_237115_("tooltip.omlib.camouflage_slot"));

            ClientCompat.renderTooltip(graphics, this.f_96547_, hint, mouseX, mouseY);
        }
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, LABEL_COLOR, false);
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, LABEL_COLOR, false);
        // The disguise label is placed at a fixed offset with a colon appended.
        graphics.m_280614_(this.f_96547_, ScreenTexts.gui("disguise").m_130946_(":"), 8, 27, LABEL_COLOR, false);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int left = this.f_97735_;
        int top = this.f_97736_;
        int right = left + this.f_97726_;
        int bottom = top + this.f_97727_;

        /* The classic GUI panel: black rim, grey face, beveled light/shadow edges. */
        graphics.m_280509_(left, top, right, bottom, LABEL_COLOR);
        // Each fill overlays the previous one: a one-pixel black rim, the grey face, light top and
        // left edges, then shadow on the bottom and right.
        graphics.m_280509_(left + 1, top + 1, right - 1, bottom - 1, PANEL);
        graphics.m_280509_(left + 1, top + 1, right - 1, top + 2, PANEL_LIGHT);
        graphics.m_280509_(left + 1, top + 1, left + 2, bottom - 1, PANEL_LIGHT);
        graphics.m_280509_(right - 2, top + 2, right - 1, bottom - 1, PANEL_SHADOW);
        graphics.m_280509_(left + 2, bottom - 2, right - 1, bottom - 1, PANEL_SHADOW);

        // Frames are drawn for every slot in the menu, one pixel outside each slot's position.
        for (Slot slot : this.f_97732_.f_38839_) {
            slotBackground(graphics, left + slot.f_40220_ - 1, top + slot.f_40221_ - 1);
        }
    }

    /**
     * A light square with dark top and left edges and light bottom and right edges, giving a
     * sunken look.
     */
    private static void slotBackground(GuiGraphics graphics, int x, int y) {
        graphics.m_280509_(x, y, x + SLOT_SIZE, y + SLOT_SIZE, SLOT);
        graphics.m_280509_(x, y, x + SLOT_SIZE - 1, y + 1, SLOT_SHADOW);
        graphics.m_280509_(x, y, x + 1, y + SLOT_SIZE - 1, SLOT_SHADOW);
        graphics.m_280509_(x + 1, y + SLOT_SIZE - 1, x + SLOT_SIZE, y + SLOT_SIZE, SLOT_LIGHT);
        graphics.m_280509_(x + SLOT_SIZE - 1, y + 1, x + SLOT_SIZE, y + SLOT_SIZE, SLOT_LIGHT);
    }

    /**
     * A light-level slider — AbstractSliderButton already owns the dragging this needs, so only the
     * 0..15 → 0..1 mapping has to live here.
     */
    private static final class LightSlider extends AbstractSliderButton {

        private final Component label;
        private final Runnable onChange;

        private LightSlider(int x, int y, Component label, int initial, Runnable onChange) {
            // Maps level 0..15 onto 0..1; for example, level 6 starts at 0.4.
            super(x, y, SLIDER_WIDTH, 20, CommonComponents.f_237098_, initial / 15.0);

            this.label = label;
            this.onChange = onChange;
            // Builds the label text now, so the level shows before any drag.
            m_5695_();
        }

        int level() {
            // Rounds to the nearest level (0.5 * 15 = 7.5 rounds to 8); clamp keeps the result in
            // CamoLight's range.
            return CamoLight.clamp((int) Math.round(this.f_93577_ * 15.0));
        }

        @Override
        protected void m_5695_() {
            // The label is followed by ": " and the current level.
            m_93666_(this.label.m_6881_().m_130946_(": " + level()));
        }

        @Override
        protected void m_5697_() {
            // Snaps the stored fraction to one of the 16 levels; for example, 0.5 becomes 8/15,
            // about 0.533.
            this.f_93577_ = level() / 15.0;
        }

        // Push only on an actual drag, never on a program-driven value update.
        @Override
        public void m_7691_(double mouseX, double mouseY) {
            // Super runs first, so onChange reads the updated level.
            super.m_7691_(mouseX, mouseY);
            this.onChange.run();
        }
    }
}
