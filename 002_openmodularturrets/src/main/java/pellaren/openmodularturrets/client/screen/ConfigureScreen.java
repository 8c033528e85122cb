/*
 * A client screen for one turret base, located by its block position, that shows and toggles which
 * target categories the base attacks and offers trusted-player, camouflage, back and disown
 * controls according to the viewer's access. Every lookup re-reads the block entity at pos from
 * the client world, so each helper yields an empty Optional once the world, player or base is
 * gone. m_7856_ stores the access level in shownAccess and builds the buttons from it. m_86600_
 * re-reads access on each call, leaves when it drops below CHANGE_SETTINGS, rebuilds when it
 * differs from the stored level, and refreshes the toggle labels. Toggles change no local state:
 * they send the inverse of the current client-side setting to the server.
 */
package pellaren.openmodularturrets.client.screen;

import java.util.Optional;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import pellaren.omlib.client.compat.ClientCompat;
import pellaren.omlib.client.compat.ClientNetworkCompat;
import pellaren.omlib.client.compat.CompatScreen;
import pellaren.omlib.client.screen.DisownConfirm;
import pellaren.omlib.client.screen.TrustedPlayersScreen;
import pellaren.omlib.core.security.AccessLevel;
import pellaren.omlib.network.CamoPackets;
import pellaren.omlib.network.OMLibPackets;
import pellaren.omlib.security.PlayerAdapter;
import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.core.base.TargetingSettings;
import pellaren.openmodularturrets.network.BasePackets;
import pellaren.openmodularturrets.network.OMTPackets;

public class ConfigureScreen extends CompatScreen {
    private static final ResourceLocation TEXTURE = OMT.id("textures/gui/configure.png");
    private static final int WIDTH = 176;
    private static final int HEIGHT = 205;

    private final BlockPos pos;
    private int left;
    private int top;

    /**
     * Access level the current widget set was built for; isAdmin and renderPanel read this stored
     * value, not a fresh lookup, so admin controls and the admin heading change together only on a
     * rebuild.
     */
    private Optional<AccessLevel> shownAccess = Optional.empty();
    private Button mobsButton;
    private Button neutralsButton;
    private Button playersButton;

    public ConfigureScreen(BlockPos pos) {
        super(ScreenTexts.gui("configure"));
        this.pos = pos;
    }

    /**
     * A missing client or world, or a block at pos that is not a TurretBaseBlockEntity (for
     * example after the base is broken), gives empty.
     */
    private Optional<TurretBaseBlockEntity> base() {
        if (f_96541_ == null || f_96541_.f_91073_ == null) return Optional.empty();
        return f_96541_.f_91073_.m_7702_(pos) instanceof TurretBaseBlockEntity base
                ? Optional.of(base) : Optional.empty();
    }

    /**
     * Empty when there is no local player or base, or when the trust manager has no level for this
     * player; callers treat empty as no access at all.
     */
    private Optional<AccessLevel> access() {
        if (f_96541_ == null || f_96541_.f_91074_ == null) return Optional.empty();
        return base().flatMap(base -> base.getTrustManager().getAccessLevel(PlayerAdapter.info(f_96541_.f_91074_)));
    }

    /**
     * Reads the stored level, so a player promoted after m_7856_ sees admin controls only once
     * m_86600_ notices the change and rebuilds.
     */
    private boolean isAdmin() {
        return shownAccess.map(level -> level.isAtLeast(AccessLevel.ADMIN)).orElse(false);
    }

    /**
     * Unlike isAdmin, this checks ownership live against the base each time it is called.
     */
    private boolean isOwner() {
        return f_96541_ != null && f_96541_.f_91074_ != null
                && base().map(base -> base.getTrustManager().isOwner(PlayerAdapter.info(f_96541_.f_91074_))).orElse(false);
    }

    @Override
    public void m_7861_() {
        // Pairs with restoreCursor at the start of m_7856_.
        ClientCompat.rememberCursor();
        super.m_7861_();
    }

    @Override
    protected void m_7856_() {
        ClientCompat.restoreCursor();
        // Centres the fixed-size panel with integer division, e.g. a width of 427 gives (427 -
        // 176) / 2 = 125.
        this.left = (this.f_96543_ - WIDTH) / 2;
        this.top = (this.f_96544_ - HEIGHT) / 2;
        // Must be set before the isAdmin checks below, which read this field.
        this.shownAccess = access();

        // The three toggles start with empty text; updateLabels at the end of this method fills
        // them in.
        this.mobsButton = m_142416_(toggle(this.left + 10, this.top + 20, "target_mobs", BasePackets.TargetCategory.MOBS));
        this.neutralsButton = m_142416_(toggle(this.left + 10, this.top + 40, "target_neutrals", BasePackets.TargetCategory.NEUTRALS));
        this.playersButton = m_142416_(toggle(this.left + 10, this.top + 60, "target_players", BasePackets.TargetCategory.PLAYERS));

        if (isAdmin()) {
            m_142416_(Button
                    .m_253074_(ScreenTexts.gui("trusted_players"), btn -> openTrustedPlayers())
                    .m_252987_(this.left + 10, this.top + 95, 155, 20)
                    .m_257505_(Tooltip.m_257550_(Component.m_237115_("tooltip.openmodularturrets.trusted_player_gui")))
                    .m_253136_());
        }

        // Needs both admin access and camouflage enabled on the base; a missing base counts as
        // disabled.
        if (isAdmin() && base().map(TurretBaseBlockEntity::isCamoEnabled).orElse(false)) {
            m_142416_(Button
                    .m_253074_(ScreenTexts.gui("camouflage"), btn -> openCamo())
                    .m_252987_(this.left + 10, this.top + 135, 155, 20)
                    .m_257505_(Tooltip.m_257550_(Component.m_237115_("tooltip.openmodularturrets.camouflage")))
                    .m_253136_());
        }

        m_142416_(Button
                .m_253074_(ScreenTexts.gui("back"), btn -> back())
                .m_252987_(this.left + 185, this.top + 20, 80, 20).m_253136_());

        if (isOwner()) {
            // The callback passed to the disown button reopens this same screen instance.
            m_142416_(DisownConfirm.button(this.left + 185, this.top + 45, 80,
                    pos, () -> this.f_96541_.m_91152_(this)));
        }

        updateLabels();
    }

    private Button toggle(int x, int y, String tooltipKey, BasePackets.TargetCategory category) {
        return Button.m_253074_(Component.m_237119_(), btn -> toggleTargeting(category))
                .m_252987_(x, y, 155, 20)
                .m_257505_(Tooltip.m_257550_(Component.m_237115_("tooltip.openmodularturrets." + tooltipKey)))
                .m_253136_();
    }

    private void toggleTargeting(BasePackets.TargetCategory category) {
        base().ifPresent(base -> {
            TargetingSettings targeting = base.getLogic().getTargetingSettings();
            // NEUTRALS reads the passive flag; the switch covers every category, so no default
            // branch is needed.
            boolean current = switch (category) {
                case MOBS -> targeting.isTargetMobs();
                case NEUTRALS -> targeting.isTargetPassive();
                case PLAYERS -> targeting.isTargetPlayers();
            };
            // Sends the opposite of the flag as the client currently sees it; the label only
            // changes once the base's settings change and updateLabels runs.
            ClientNetworkCompat.sendToServer(OMTPackets.SET_TARGETING,
                    new BasePackets.SetTargeting(pos, category, !current));
        });
    }

    private void openTrustedPlayers() {
        // The callback given to TrustedPlayersScreen reopens this screen instance.
        if (this.f_96541_ != null) this.f_96541_.m_91152_(new TrustedPlayersScreen(pos, () -> this.f_96541_.m_91152_(this)));
    }

    private void openCamo() {
        ClientNetworkCompat.sendToServer(OMLibPackets.OPEN_CAMO_MENU, new CamoPackets.OpenMenu(pos));
    }

    /**
     * Asks the server to open the base menu rather than switching screens on the client.
     */
    private void back() {
        ClientNetworkCompat.sendToServer(OMTPackets.BASE_ACTION,
                new BasePackets.SimpleAction(pos, BasePackets.Action.OPEN_MENU));
    }

    /**
     * Does nothing when the base is missing, so the buttons keep their last text.
     */
    private void updateLabels() {
        base().ifPresent(base -> {
            TargetingSettings targeting = base.getLogic().getTargetingSettings();
            mobsButton.m_93666_(ScreenTexts.labelled("attack_mobs", ScreenTexts.yesNo(targeting.isTargetMobs())));
            neutralsButton.m_93666_(ScreenTexts.labelled("attack_neutrals", ScreenTexts.yesNo(targeting.isTargetPassive())));
            playersButton.m_93666_(ScreenTexts.labelled("attack_players", ScreenTexts.yesNo(targeting.isTargetPlayers())));
        });
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        Optional<AccessLevel> access = access();
        // Empty access counts as below CHANGE_SETTINGS, so losing trust or losing the base both
        // leave the screen.
        if (access.map(level -> !level.isAtLeast(AccessLevel.CHANGE_SETTINGS)).orElse(true)) {
            m_7379_();
            // Only a player who still holds some lower level is sent back to the base menu; with
            // no level at all the screen is just left.
            if (access.isPresent()) back();
            // Returning here skips the rebuild and label refresh after leaving.
            return;
        }
        // Rebuild when the access level changes, so the access-gated controls appear or disappear.
        if (!access.equals(shownAccess)) m_232761_();
        updateLabels();
    }

    @Override
    protected void renderPanel(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        ClientCompat.blit(graphics, TEXTURE, this.left, this.top, 0, 0, WIDTH, HEIGHT);
        graphics.m_280614_(this.f_96547_, ScreenTexts.gui("targeting_options").m_130946_(":"),
                this.left + 10, this.top + 9, 0xFF000000, false);
        // The heading sits at top + 84, just above the trusted-players button at top + 95, and
        // appears under the same admin condition.
        if (isAdmin()) {
            graphics.m_280614_(this.f_96547_, ScreenTexts.gui("trusted_players").m_130946_(":"),
                    this.left + 10, this.top + 84, 0xFF000000, false);
        }
    }
}
