package pellaren.omlib.client.compat;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Base screen for the compat layer. Subclasses implement
 * {@link #renderPanel} and optionally {@link #renderForeground} and
 * {@link #onScroll} instead of overriding {@link Screen}'s render and scroll
 * hooks directly.
 */
public abstract class CompatScreen extends Screen {

	protected CompatScreen(final Component title) {
		super(title);
	}

	/**
	 * Paints the panel and its contents. Called from render after the
	 * background and before the widgets.
	 */
	protected abstract void renderPanel(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

	/**
	 * Paints anything that must sit above the widgets. Default: nothing.
	 */
	protected void renderForeground(final GuiGraphics graphics, final int mouseX, final int mouseY,
	                                final float partialTick) {
	}

	/**
	 * Handles the mouse wheel over the panel. Return true when consumed.
	 * Default: not consumed.
	 */
	protected boolean onScroll(final double mouseX, final double mouseY, final double delta) {
		return false;
	}

	@Override
	public void m_88315_(final GuiGraphics graphics, final int mouseX, final int mouseY, final float partialTick) {
		// Backdrop first, then the panel, the widgets and the foreground on top.
		ClientCompat.renderContainerBackground(this, graphics, mouseX, mouseY, partialTick);
		// The panel is painted before super, so widgets land on top of it.
		renderPanel(graphics, mouseX, mouseY, partialTick);
		super.m_88315_(graphics, mouseX, mouseY, partialTick);
		// Runs after super so tooltips and overlays sit above the widgets.
		renderForeground(graphics, mouseX, mouseY, partialTick);
	}

	@Override
	public boolean m_6050_(final double mouseX, final double mouseY, final double delta) {
		// The subclass gets the scroll first; the default handling runs only when it is not
		// consumed.
		return onScroll(mouseX, mouseY, delta) || super.m_6050_(mouseX, mouseY, delta);
	}

	@Override
	public boolean m_7043_() {
		// Returning false means this screen does not pause the game in single player.
		return false;
	}
}
