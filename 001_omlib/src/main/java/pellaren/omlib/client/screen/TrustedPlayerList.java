package pellaren.omlib.client.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

import pellaren.omlib.core.security.AccessLevel;
import pellaren.omlib.core.security.TrustedPlayer;

/**
 * The scrollable, selectable list of trusted players shown by {@link TrustedPlayersScreen}. Only
 * list state and rendering live here; the trust data itself stays with the caller, which feeds it in
 * through {@link #setEntries}.
 */
public class TrustedPlayerList extends AbstractWidget {
    private static final int ROW_HEIGHT = 12;
    private static final int PADDING = 3;

    private final List<TrustedPlayer> entries = new ArrayList<>();
    private UUID selected;
    private int scrollRows;
    private Function<AccessLevel, Component> levelNamer = TrustedPlayersScreen::levelName;

    public TrustedPlayerList(int x, int y, int width, int height) {
        super(x, y, width, height, Component.m_237119_());
    }

    /** Overrides how a row's access level is named (e.g. to render "Trusted" on a simple block). */
    public void setLevelNamer(Function<AccessLevel, Component> levelNamer) {
        this.levelNamer = levelNamer;
    }

    /** Replaces the displayed list, keeping the selection on the same player when it is still present. */
    public void setEntries(List<TrustedPlayer> players) {
        entries.clear();
        entries.addAll(players);
        // Selection is kept by UUID, not index, so it follows the player when rows shift and is
        // dropped only when that player is gone.
        if (selected != null && entries.stream().noneMatch(entry -> entry.getUuid().equals(selected))) {
            selected = null;
        }
        // A shorter list can leave the old offset past the end; clamp it into 0..maxScroll, e.g.
        // 10 entries, 17 visible rows gives 0.
        scrollRows = Math.max(0, Math.min(scrollRows, maxScroll()));
    }

    public Optional<TrustedPlayer> getSelected() {
        // Looked up afresh each time so a caller never holds an entry from a replaced list; empty
        // when nothing is selected.
        return entries.stream().filter(entry -> entry.getUuid().equals(selected)).findFirst();
    }

    private int visibleRows() {
        // Whole rows only: a 212-high widget gives (212 - 6) / 12 = 17 rows; a partial row at the
        // bottom is never drawn.
        return (f_93619_ - PADDING * 2) / ROW_HEIGHT;
    }

    private int maxScroll() {
        // Zero when every entry fits, so scrolling never moves a short list.
        return Math.max(0, entries.size() - visibleRows());
    }

    public boolean scroll(double mouseX, double mouseY, double delta) {
        // Outside the widget the event is left for other handlers.
        if (!m_5953_(mouseX, mouseY)) {
            return false;
        }
        // Each wheel notch moves exactly one row whatever its size; positive delta scrolls up.
        scrollRows = Math.max(0, Math.min(maxScroll(), scrollRows - (int) Math.signum(delta)));
        return true;
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        // Rows below the last drawn entry, the padding strip under the view included, clear the
        // selection.
        int row = (int) ((mouseY - m_252907_() - PADDING) / ROW_HEIGHT) + scrollRows;
        selected = row >= 0 && row < Math.min(entries.size(), scrollRows + visibleRows()) ? entries.get(row).getUuid() : null;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        Font font = Minecraft.m_91087_().f_91062_;
        // Scissor to the widget bounds so highlights and names never draw outside it; must be
        // paired with the disable after the loop.
        graphics.m_280588_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_);
        // Fewer than visibleRows when the list ends before the bottom of the view.
        int rows = Math.min(visibleRows(), entries.size() - scrollRows);
        for (int i = 0; i < rows; i++) {
            TrustedPlayer entry = entries.get(scrollRows + i);
            int rowY = m_252907_() + PADDING + i * ROW_HEIGHT;
            if (entry.getUuid().equals(selected)) {
                graphics.m_280509_(m_252754_() + 1, rowY - 1, m_252754_() + f_93618_ - 1, rowY + ROW_HEIGHT - 1, 0x80FFFFFF);
            }
            Component text = Component.m_237113_(entry.getName() + ", ").m_7220_(levelNamer.apply(entry.getAccessLevel()));
            graphics.m_280614_(font, text, m_252754_() + PADDING + 2, rowY + 1, 0xFFFFFFFF, false);
        }
        graphics.m_280618_();
    }

    @Override
    protected void m_168797_(NarrationElementOutput narration) {
        getSelected().ifPresent(entry -> narration.m_169146_(NarratedElementType.TITLE,
                Component.m_237113_(entry.getName())));
    }
}
