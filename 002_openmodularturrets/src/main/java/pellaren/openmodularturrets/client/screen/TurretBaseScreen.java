/*
 * Shows a turret base's container screen. It reads the block entity at the menu's position from
 * the client level to list the owner, mode, kills, trusted players and targeting flags, and it
 * sends the player's actions to the server as packets that carry that position. Which buttons
 * exist depends on the viewer's access level. That level is cached in shownAccess, and m_181908_
 * compares it with the current level on each call, calling m_232761_ when it differs and otherwise
 * only relabelling the targeting button. Range changes are sent as absolute values computed from
 * the client's copy of the settings.
 */
package pellaren.openmodularturrets.client.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import pellaren.omlib.client.compat.ClientCompat;
import pellaren.omlib.client.compat.ClientNetworkCompat;
import pellaren.omlib.client.screen.LargeStackScreen;
import pellaren.omlib.core.security.AccessLevel;
import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.TrustedPlayer;
import pellaren.omlib.security.PlayerAdapter;
import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.core.base.TargetingSettings;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.menu.TurretBaseMenu;
import pellaren.openmodularturrets.network.BasePackets;
import pellaren.openmodularturrets.network.OMTPackets;

/**
 * Turret base GUI.
 */
public class TurretBaseScreen extends LargeStackScreen<TurretBaseMenu> {

    private static final int FULL_STACK = 64;
    /**
     * Indexed by tier minus one, so tiers 1 to 5 pick a texture name; any other tier throws
     * ArrayIndexOutOfBoundsException in the constructor.
     */
    private static final String[] TIER_NAMES = {"one", "two", "three", "four", "five"};
    /**
     * Three alternative U offsets for the energy fill sprite; one is picked at random on every
     * background draw, so the bar switches between these variants.
     */
    private static final int[] ENERGY_FILL_U = {196, 215, 234};

    private final ResourceLocation texture;
    private final Random random = new Random();
    /**
     * The access level the current buttons were built for; it is empty when there is no base or no
     * local player.
     */
    private Optional<AccessLevel> shownAccess = Optional.empty();
    /**
     * Stays null unless the viewer has settings access, which is why m_181908_ checks it before
     * relabelling.
     */
    private Button targetButton;

    public TurretBaseScreen(TurretBaseMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Example: tier 3 gives index 2 and the texture "turret_base_tier_three.png".
        this.texture = OMT.id("textures/gui/turret_base_tier_" + TIER_NAMES[menu.getTier() - 1] + ".png");
        // Placed 94 pixels above f_97727_; m_280003_ draws the inventory label at this y.
        this.f_97731_ = this.f_97727_ - 94;
    }

    /**
     * Empty when the client or its level is missing, or when the block at the menu's position is
     * not a turret base, for instance after it was removed.
     */
    private Optional<TurretBaseBlockEntity> base() {
        if (this.f_96541_ == null || this.f_96541_.f_91073_ == null) {
            return Optional.empty();
        }
        return this.f_96541_.f_91073_.m_7702_(this.f_97732_.getPos()) instanceof TurretBaseBlockEntity base
                ? Optional.of(base)
                : Optional.empty();
    }

    private Optional<AccessLevel> access() {
        if (this.f_96541_ == null || this.f_96541_.f_91074_ == null) {
            return Optional.empty();
        }
        // Empty both when the base is missing and when the trust manager gives no level for the
        // local player; either way no admin or settings buttons are added.
        return this.base().flatMap(base -> base.getTrustManager().getAccessLevel(PlayerAdapter.info(this.f_96541_.f_91074_)));
    }

    @Override
    public void m_7861_() {
        // The cursor saved here is restored by ClientCompat.restoreCursor in m_7856_, after its
        // super call.
        ClientCompat.rememberCursor();
        super.m_7861_();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        ClientCompat.restoreCursor();
        // Cached so that m_181908_ can detect a later change of access.
        this.shownAccess = this.access();
        int x = this.f_97735_;
        int y = this.f_97736_;
        // A missing level counts as false for both checks, so such a viewer only gets the sort
        // ammo button.
        boolean admin = this.shownAccess.map(level -> level.isAtLeast(AccessLevel.ADMIN)).orElse(false);
        boolean settings = this.shownAccess.map(level -> level.isAtLeast(AccessLevel.CHANGE_SETTINGS)).orElse(false);
        // Cleared first so that m_181908_ never relabels a button from an earlier layout once
        // settings access is gone.
        this.targetButton = null;
        if (admin) {
            this.m_142416_(this.button(ScreenTexts.gui("mode"), x + 180, y, "toggle_mode",
                    () -> this.sendAction(BasePackets.Action.TOGGLE_MODE)));
            this.m_142416_(this.button(ScreenTexts.gui("drop_base"), x + 180, y + 75, null, this::dropBase));
            this.m_142416_(this.button(ScreenTexts.gui("drop_turrets"), x + 180, y + 100, null,
                    () -> this.sendAction(BasePackets.Action.DROP_TURRETS)));
        }
        if (settings) {
            this.m_142416_(Button.m_253074_(Component.m_237113_("+"), b -> this.changeRange(1))
                    .m_252987_(x + 120, y + 15, 20, 20).m_257505_(tooltip("plus_range")).m_253136_());
            this.m_142416_(Button.m_253074_(Component.m_237113_("-"), b -> this.changeRange(-1))
                    .m_252987_(x + 120, y + 50, 20, 20).m_257505_(tooltip("minus_range")).m_253136_());
            this.m_142416_(this.button(ScreenTexts.gui("configure"), x + 180, y + 25, "configure_base", this::openConfigure));
            this.targetButton = this.m_142416_(this.button(this.targetLabel(), x + 180, y + 50, "multi_targeting",
                    () -> this.sendAction(BasePackets.Action.TOGGLE_MULTI_TARGETING)));
        }
        // Added for every viewer, whatever their access level.
        this.m_142416_(this.button(ScreenTexts.gui("sort_ammo"), x + 180, y + 125, "sort_ammo",
                () -> this.sendAction(BasePackets.Action.SORT_AMMO)));
    }

    /**
     * Builds an 80x20 button whose click handler ignores the button argument and runs the action;
     * a null tooltipKey leaves the button without a tooltip.
     */
    private Button button(Component label, int x, int y, String tooltipKey, Runnable action) {
        Button.Builder builder = Button.m_253074_(label, b -> action.run()).m_252987_(x, y, 80, 20);
        if (tooltipKey != null) {
            builder.m_257505_(tooltip(tooltipKey));
        }
        return builder.m_253136_();
    }

    private static Tooltip tooltip(String key) {
        return Tooltip.m_257550_(Component.m_237115_("tooltip.openmodularturrets." + key));
    }

    private Component targetLabel() {
        // Falls back to the "single" label when the base cannot be found.
        boolean multi = this.base().map(base -> base.getLogic().isMultiTargeting()).orElse(false);
        return ScreenTexts.labelled("target", ScreenTexts.gui(multi ? "multi" : "single"));
    }

    private void sendAction(BasePackets.Action action) {
        // The menu's position goes into every action packet to identify the base.
        ClientNetworkCompat.sendToServer(OMTPackets.BASE_ACTION, new BasePackets.SimpleAction(this.f_97732_.getPos(), action));
    }

    private void dropBase() {
        // m_7379_ is called before the drop packet is sent.
        this.m_7379_();
        this.sendAction(BasePackets.Action.DROP_BASE);
    }

    /**
     * Sends the client's current range plus delta as an absolute value, so a range of 10 and "-"
     * sends SetRange 9. No clamping happens here, and nothing is sent when the base is missing.
     */
    private void changeRange(int delta) {
        this.base().ifPresent(base -> ClientNetworkCompat.sendToServer(OMTPackets.SET_RANGE,
                new BasePackets.SetRange(this.f_97732_.getPos(),
                        base.getLogic().getTargetingSettings().getRange() + delta)));
    }

    private void openConfigure() {
        if (this.f_96541_ == null || this.f_96541_.f_91074_ == null) {
            return;
        }
        this.f_96541_.f_91074_.m_6915_();
        // The new screen gets the same position, so it targets the same base.
        this.f_96541_.m_91152_(new ConfigureScreen(this.f_97732_.getPos()));
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        // Optional.equals compares the contained levels, so gaining or losing a level calls
        // m_232761_. Otherwise the target label is refreshed from the base's current
        // multi-targeting flag.
        if (!this.access().equals(this.shownAccess)) {
            this.m_232761_();
        } else if (this.targetButton != null) {
            this.targetButton.m_93666_(this.targetLabel());
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Drawing order matters: later calls paint over earlier ones, so the info panel and the
        // area tooltips land on top of the container contents.
        ClientCompat.renderContainerBackground(this, graphics, mouseX, mouseY, partialTick);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.renderInfoPanel(graphics);
        this.m_280072_(graphics, mouseX, mouseY);
        this.renderAreaTooltips(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        ClientCompat.blit(graphics, this.texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
        long capacity = this.f_97732_.getCapacity();
        // Computes filled as energy times 51 over capacity, in long arithmetic, with a capacity of
        // 0 treated as 1. Example: 3000 of 10000 gives 153000 / 10000 = 15 pixels.
        int filled = (int) (this.f_97732_.getEnergy() * 51L / (capacity == 0L ? 1L : capacity));
        // Empty 14x51 bar frame, taken from u 178, v 17.
        ClientCompat.blit(graphics, this.texture, this.f_97735_ + 153, this.f_97736_ + 17, 178, 17, 14, 51);
        int u = ENERGY_FILL_U[this.random.nextInt(ENERGY_FILL_U.length)];
        // The fill grows upward: its y is 17 + 51 - filled and its v is 68 - filled, so only the
        // bottom rows of the sprite are used. For 15 pixels that gives y 53 and v 53.
        ClientCompat.blit(graphics, this.texture, this.f_97735_ + 153, this.f_97736_ + 17 + 51 - filled, u, 68 - filled, 14, filled);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Addon and upgrade labels only appear above tier 1, matching the tooltip areas in
        // renderAreaTooltips.
        if (this.f_97732_.getTier() > 1) {
            graphics.m_280614_(this.f_96547_, ScreenTexts.gui("addons"), 71, 6, 0xFF000000, false);
            graphics.m_280614_(this.f_96547_, ScreenTexts.gui("upgrades"), 71, 39, 0xFF000000, false);
        }
        graphics.m_280614_(this.f_96547_, ScreenTexts.gui("ammo"), 8, 6, 0xFF000000, false);
        graphics.m_280614_(this.f_96547_, ScreenTexts.gui("inventory"), 8, this.f_97731_, 0xFF000000, false);
        graphics.m_280614_(this.f_96547_, ScreenTexts.gui("range"), 116, 6, 0xFF000000, false);
        this.base().ifPresent(base -> {
            TargetingSettings targeting = base.getLogic().getTargetingSettings();
            String range = String.valueOf(targeting.getRange());
            // The number is red when the range equals the maximum range and green otherwise.
            int color = targeting.getRange() == targeting.getMaxRange() ? 0xFFFF3232 : 0xFF009C40;
            // Single-digit values are drawn at x 127 and longer ones at x 124.
            graphics.m_280056_(this.f_96547_, range, range.length() == 1 ? 127 : 124, 39, color, true);
        });
    }

    /**
     * Draws the lines as a static tooltip to the left of the screen at x = left - 140 and y = top
     * + 29; nothing is drawn when the base is missing.
     */
    private void renderInfoPanel(GuiGraphics graphics) {
        Optional<TurretBaseBlockEntity> found = this.base();
        if (found.isEmpty()) {
            return;
        }
        TurretBaseLogic logic = found.get().getLogic();
        TargetingSettings targeting = logic.getTargetingSettings();
        // A null owner is shown with the "none" label.
        PlayerIdentity owner = found.get().getOwner();
        List<Component> lines = new ArrayList<>();
        lines.add(ScreenTexts.gui("owner").m_130946_(": ").m_130940_(ChatFormatting.GOLD)
                .m_7220_((owner == null ? ScreenTexts.gui("none") : Component.m_237113_(owner.name()))
                        .m_130940_(ChatFormatting.WHITE)));
        lines.add(ScreenTexts.gui("mode").m_130946_(": ").m_130940_(ChatFormatting.GOLD)
                .m_7220_(Component.m_237115_(logic.getMode().getTranslationKey()).m_130940_(ChatFormatting.WHITE)));
        lines.add(ScreenTexts.gui("active").m_130946_(": ").m_130940_(ChatFormatting.GOLD)
                .m_7220_(ScreenTexts.yesNo(logic.isActive())));
        // Shows the slot capacity's limit result for FULL_STACK (64).
        lines.add(ScreenTexts.gui("max_stack_size").m_130946_(": ").m_130940_(ChatFormatting.GOLD)
                .m_7220_(Component.m_237113_(String.valueOf(this.f_97732_.getSlotCapacity().limit(FULL_STACK)))
                        .m_130940_(ChatFormatting.WHITE)));
        lines.add(Component.m_237119_());
        lines.add(ScreenTexts.gui("kills").m_130946_(": " + logic.getKills()).m_130940_(ChatFormatting.GOLD));
        lines.add(ScreenTexts.gui("player_kills").m_130946_(": " + logic.getPlayerKills()).m_130940_(ChatFormatting.GOLD));
        lines.add(Component.m_237119_());
        List<TrustedPlayer> trusted = found.get().getTrustManager().getTrustedPlayers();
        // An empty trust list gives one line ending in the "no" value; otherwise a header is
        // followed by one aqua line per trusted player.
        if (trusted.isEmpty()) {
            lines.add(ScreenTexts.gui("trusted_players").m_130946_(": ").m_130940_(ChatFormatting.DARK_PURPLE)
                    .m_7220_(ScreenTexts.yesNo(false)));
        } else {
            lines.add(ScreenTexts.gui("trusted_players").m_130946_(":").m_130940_(ChatFormatting.DARK_PURPLE));
            for (TrustedPlayer player : trusted) {
                lines.add(Component.m_237113_(player.getName()).m_130940_(ChatFormatting.AQUA));
            }
        }
        lines.add(Component.m_237119_());
        lines.add(ScreenTexts.gui("attack_mobs").m_130946_(": ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(ScreenTexts.yesNo(targeting.isTargetMobs())));
        lines.add(ScreenTexts.gui("attack_neutrals").m_130946_(": ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(ScreenTexts.yesNo(targeting.isTargetPassive())));
        lines.add(ScreenTexts.gui("attack_players").m_130946_(": ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(ScreenTexts.yesNo(targeting.isTargetPlayers())));
        ClientCompat.renderStaticTooltip(graphics, this.f_96547_, lines, this.f_97735_ - 128 - 12, this.f_97736_ + 17 + 12);
    }

    private void renderAreaTooltips(GuiGraphics graphics, int mouseX, int mouseY) {
        // Converts mouse coordinates to positions relative to the screen's top-left corner.
        int x = mouseX - this.f_97735_;
        int y = mouseY - this.f_97736_;
        Component tooltip = null;
        // All bounds are exclusive, and the checks run in order with the first match winning. The
        // energy area matches the bar drawn at 153 to 167 by 17 to 68.
        if (x > 153 && x < 167 && y > 17 && y < 68) {
            // Shows the raw values, such as "3000/10000 RF".
            tooltip = Component.m_237113_(this.f_97732_.getEnergy() + "/" + this.f_97732_.getCapacity() + " RF");
        } else if (this.f_97732_.getTier() > 1 && x > 71 && x < 111 && y > 6 && y < 20) {
            tooltip = Component.m_237115_("tooltip.openmodularturrets.addon_slot");
        } else if (this.f_97732_.getTier() > 1 && x > 71 && x < 111 && y > 39 && y < 53) {
            tooltip = Component.m_237115_("tooltip.openmodularturrets.upgrade_slot");
        } else if (x > 10 && x < 48 && y > 6 && y < 20) {
            tooltip = Component.m_237115_("tooltip.openmodularturrets.ammo_slot");
        } else if (x > 123 && x < 134 && y > 35 && y < 48) {
            tooltip = Component.m_237115_("tooltip.openmodularturrets.base_max_range");
        }
        if (tooltip != null) {
            ClientCompat.renderTooltip(graphics, this.f_96547_, tooltip, mouseX, mouseY);
        }
    }
}
