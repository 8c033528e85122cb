/*
 * Lets an admin of the block at pos view and edit that block's trusted players. The list widget is
 * filled from the client-side block entity at pos whenever refreshList runs, which happens at
 * layout and again on each run of the periodic update. The add, remove and access buttons only
 * send packets to the server, so the rows change once the client's block entity reflects the
 * server's result. The periodic update closes the screen as soon as the local player is not an
 * admin or the host cannot be found. On a host whose profile disallows OPEN_GUI, NONE is shown as
 * "Trusted" in both rows and tooltips.
 */
package pellaren.omlib.client.screen;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.lwjgl.glfw.GLFW;

import pellaren.omlib.OMLib;
import pellaren.omlib.client.compat.ClientCompat;
import pellaren.omlib.client.compat.ClientNetworkCompat;
import pellaren.omlib.client.compat.CompatScreen;
import pellaren.omlib.core.security.AccessLevel;
import pellaren.omlib.core.security.TrustedPlayer;
import pellaren.omlib.network.OMLibPackets;
import pellaren.omlib.network.TrustPackets;
import pellaren.omlib.security.PlayerAdapter;
import pellaren.omlib.security.TrustHost;

/**
 * Per-block ownership screen: manage the trusted players of a {@link TrustHost}. The list is read
 * from the client-side block entity, and every action is sent to the server.
 */
public class TrustedPlayersScreen extends CompatScreen {
    private static final ResourceLocation TEXTURE = OMLib.id("textures/gui/trusted_players.png");
    private static final int WIDTH = 256;
    private static final int HEIGHT = 256;

    /**
     * Identifies the block whose TrustHost is looked up on every host() call, and is sent in every
     * packet so the server acts on the same block.
     */
    private final BlockPos pos;
    private final Runnable onBack;

    /**
     * Top-left corner of the 256x256 panel, recomputed at layout; every widget and label is offset
     * from it. For example, a window 400 wide gives left = (400 - 256) / 2 = 72.
     */
    private int left;
    private int top;
    private EditBox nameField;
    private TrustedPlayerList list;

    public TrustedPlayersScreen(BlockPos pos, Runnable onBack) {
        super(Component.m_237115_("gui.omlib.trusted_players"));
        this.pos = pos;
        this.onBack = onBack;
    }

    /**
     * The list widget uses this as its default namer; this screen replaces it with
     * levelNameForHost.
     */
    static Component levelName(AccessLevel level) {
        return Component.m_237115_("gui.omlib.access_level." + level.getSerializedName());
    }

    /** The trust host for this screen, once its block entity is available on the client. */
    private Optional<TrustHost> host() {
        if (f_96541_ == null || f_96541_.f_91073_ == null) {
            return Optional.empty();
        }
        // Any other block entity, or none at all, yields empty, so refreshList does nothing and
        // isAdmin reads false.
        return f_96541_.f_91073_.m_7702_(pos) instanceof TrustHost host ? Optional.of(host) : Optional.empty();
    }

    /**
     * True when the host's profile does not allow {@link AccessLevel#OPEN_GUI}, so its permissions
     * read as a binary label.
     */
    private boolean isSimpleProfile() {
        // With no host this answers false, so full level names are used.
        return host().map(host -> !host.getTrustManager().getProfile().allows(AccessLevel.OPEN_GUI))
                .orElse(false);
    }

    /** Display name for a level, showing NONE as plain "Trusted" on a simple host. */
    private Component levelNameForHost(AccessLevel level) {
        if (isSimpleProfile() && level == AccessLevel.NONE) {
            return Component.m_237115_("gui.omlib.access_level.trusted");
        }
        return levelName(level);
    }

    private boolean isAdmin() {
        // The minecraft instance, the local player and the host must all be present; if any is
        // missing this is false and the periodic update closes the screen.
        return f_96541_ != null && f_96541_.f_91074_ != null && host()
                .map(host -> host.getTrustManager().isAdmin(PlayerAdapter.info(f_96541_.f_91074_)))
                .orElse(false);
    }

    @Override
    public void m_7861_() {
        ClientCompat.rememberCursor();
        super.m_7861_();
    }

    @Override
    protected void m_7856_() {
        // Pairs with the rememberCursor call in the removal handler above.
        ClientCompat.restoreCursor();
        left = (this.f_96543_ - WIDTH) / 2;
        top = (this.f_96544_ - HEIGHT) / 2;

        // The list fills the panel above the add and permissions row, whose labels start at top +
        // 220.
        list = m_142416_(new TrustedPlayerList(left + 5, top + 5, 246, 212));
        // Set right after creation so rows use the simple-profile wording rather than the default
        // namer.
        list.setLevelNamer(this::levelNameForHost);

        nameField = m_142416_(
                new EditBox(this.f_96547_, left + 11, top + 231, 100, 18, Component.m_237115_("gui.omlib.add_trusted_player")));
        // Caps typed names at the same limit that TrustPackets declares.
        nameField.m_94199_(TrustPackets.MAX_NAME_LENGTH);
        nameField.m_257544_(tooltip("tp_text_field"));

        m_142416_(Button.m_253074_(Component.m_237113_("+"), button -> addPlayer())
                .m_252987_(left + 114, top + 230, 33, 20)
                .m_257505_(tooltip("add_trusted_player"))
                .m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("-"), button -> removeSelected())
                .m_252987_(left + 148, top + 230, 33, 20)
                .m_257505_(tooltip("remove_trusted_player"))
                .m_253136_());
        // Sends a step of -1 or +1 for the selected player; the resulting level appears only after
        // the next refresh.
        m_142416_(Button.m_253074_(Component.m_237113_("-"), button -> changeSelected(-1))
                .m_252987_(left + 185, top + 230, 23, 20)
                .m_257505_(tooltip("tp_decrease_access"))
                .m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("+"), button -> changeSelected(1))
                .m_252987_(left + 226, top + 230, 23, 20)
                .m_257505_(tooltip("tp_increase_access"))
                .m_253136_());
        // Placed at left + 261, outside the 256-wide panel on its right side.
        m_142416_(Button.m_253074_(Component.m_237115_("gui.omlib.back"), button -> back())
                .m_252987_(left + 261, top + 10, 80, 20)
                .m_253136_());

        // Fills the list at once so the first frame shows entries; with no host the list stays
        // empty.
        refreshList();
    }

    private static Tooltip tooltip(String key) {
        return Tooltip.m_257550_(Component.m_237115_("tooltip.omlib." + key));
    }

    private void refreshList() {
        host().ifPresent(host -> list.setEntries(host.getTrustManager().getTrustedPlayers()));
    }

    /** Runs the back callback given at construction. */
    private void back() {
        onBack.run();
    }

    private void addPlayer() {
        // Whitespace-only input sends nothing, and the field is cleared only after a packet has
        // been sent.
        String name = nameField.m_94155_().trim();
        if (name.isEmpty()) {
            return;
        }
        ClientNetworkCompat.sendToServer(OMLibPackets.ADD_TRUSTED_PLAYER, new TrustPackets.Add(pos, name));
        nameField.m_94144_("");
    }

    private void removeSelected() {
        // With no selection, nothing is sent.
        list.getSelected().ifPresent(entry -> ClientNetworkCompat.sendToServer(OMLibPackets.REMOVE_TRUSTED_PLAYER,
                new TrustPackets.Remove(pos, entry.getUuid())));
    }

    private void changeSelected(int delta) {
        list.getSelected().ifPresent(entry -> ClientNetworkCompat.sendToServer(OMLibPackets.CHANGE_ACCESS_LEVEL,
                new TrustPackets.ChangeAccess(pos, entry.getUuid(), delta)));
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        // Returning after closing avoids refreshing a screen that is already closing.
        if (!isAdmin()) {
            m_7379_();
            return;
        }
        // Re-reads the host each time so server-side changes show; setEntries keeps the selection
        // while that player is still listed.
        refreshList();
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Enter is consumed only while the name field is focused; every other key goes to the
        // parent handling.
        return addOnEnter(keyCode) || super.m_7933_(keyCode, scanCode, modifiers);
    }

    /** Adds the typed name on Enter while the name field is focused. */
    private boolean addOnEnter(int keyCode) {
        if (nameField.m_93696_() && (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER)) {
            addPlayer();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onScroll(double mouseX, double mouseY, double delta) {
        // The list scrolls only when the mouse is over it, and otherwise reports the event
        // unhandled.
        return list.scroll(mouseX, mouseY, delta);
    }

    @Override
    protected void renderPanel(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        ClientCompat.blit(graphics, TEXTURE, left, top, 0, 0, WIDTH, HEIGHT);

        graphics.m_280614_(this.f_96547_, Component.m_237115_("gui.omlib.add_trusted_player").m_130946_(":"),
                left + 10, top + 220, 0xFF000000, false);
        graphics.m_280614_(this.f_96547_, Component.m_237115_("gui.omlib.permissions"),
                left + 186, top + 220, 0xFF000000, false);
    }

    @Override
    protected void renderForeground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int labelWidth = this.f_96547_.m_92852_(Component.m_237115_("gui.omlib.permissions"));
        // Hit box spans the label's drawn width and rows top + 218 to top + 228, around the label
        // drawn at top + 220.
        boolean overLabel = mouseX >= left + 186 && mouseX < left + 186 + labelWidth
                && mouseY >= top + 218 && mouseY < top + 229;
        if (!overLabel) {
            return;
        }
        // With a selection, the tooltip describes that player's level; otherwise it shows general
        // help on access levels.
        Component text = list.getSelected()
                .map(entry -> Component.m_237115_("tooltip.omlib." + describe(entry, isSimpleProfile())))
                .orElse(Component.m_237115_("tooltip.omlib.info_access_level"));
        ClientCompat.renderTooltip(graphics, this.f_96547_, text.m_6881_().m_130940_(ChatFormatting.WHITE), mouseX, mouseY);
    }

    /**
     * On a simple profile, NONE maps to tp_trusted and any other level maps to tp_can_manage;
     * otherwise each of the four levels has its own key.
     */
    private static String describe(TrustedPlayer player, boolean simpleProfile) {
        if (simpleProfile) {
            return player.getAccessLevel() == AccessLevel.NONE ? "tp_trusted" : "tp_can_manage";
        }
        return switch (player.getAccessLevel()) {
            case NONE -> "tp_none";
            case OPEN_GUI -> "tp_can_open_gui";
            case CHANGE_SETTINGS -> "tp_can_change_settings";
            case ADMIN -> "tp_can_administer";
        };
    }
}
