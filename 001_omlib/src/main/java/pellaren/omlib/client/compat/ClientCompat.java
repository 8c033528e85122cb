package pellaren.omlib.client.compat;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

/**
 * Shims for client-side APIs, gathered here so the rest of the client code
 * does not call them directly.
 */
public final class ClientCompat {

	private ClientCompat() {
	}

	/**
	 * Renders the translucent menu background behind the menu's content.
	 */
	public static void renderContainerBackground(final Screen screen, final GuiGraphics graphics,
	                                             final int mouseX, final int mouseY, final float partialTick) {
		screen.m_280273_(graphics);
	}

	/**
	 * Draws a texture region.
	 */
	public static void blit(final GuiGraphics graphics, final ResourceLocation texture, final int x, final int y,
	                        final int u, final int v, final int width, final int height) {
		graphics.m_280218_(texture, x, y, u, v, width, height);
	}

	/**
	 * Draws a single-line tooltip at the given position.
	 */
	public static void renderTooltip(final GuiGraphics graphics, final Font font, final Component text,
	                                 final int mouseX, final int mouseY) {
		graphics.m_280557_(font, text, mouseX, mouseY);
	}

	/**
	 * Draws a multi-line (word-wrapped) tooltip at the given position.
	 */
	public static void renderTooltip(final GuiGraphics graphics, final Font font,
	                                 final List<FormattedCharSequence> lines, final int mouseX, final int mouseY) {
		graphics.m_280245_(font, lines, mouseX, mouseY);
	}

	/**
	 * Draws a component tooltip at the given position.
	 */
	public static void renderComponentTooltip(final GuiGraphics graphics, final Font font,
	                                          final List<Component> lines, final int mouseX, final int mouseY) {
		graphics.m_280666_(font, lines, mouseX, mouseY);
	}

	/**
	 * Draws a component tooltip at the given position.
	 */
	public static void renderStaticTooltip(final GuiGraphics graphics, final Font font,
	                                       final List<Component> lines, final int x, final int y) {
		// Same call as renderComponentTooltip; x and y are a fixed position rather than the mouse.
		graphics.m_280666_(font, lines, x, y);
	}

	/**
	 * The render type for drawing lines.
	 */
	public static RenderType lines() {
		return RenderType.m_110504_();
	}

	/**
	 * The lightning render type.
	 */
	public static RenderType lightning() {
		return RenderType.m_110502_();
	}

	/**
	 * Draws a wireframe box along the given min/max corners.
	 */
	public static void renderLineBox(final PoseStack poseStack, final VertexConsumer lines,
	                                 final double minX, final double minY, final double minZ,
	                                 final double maxX, final double maxY, final double maxZ,
	                                 final float red, final float green, final float blue, final float alpha) {
		LevelRenderer.m_109608_(poseStack, lines, minX, minY, minZ, maxX, maxY, maxZ, red, green, blue, alpha);
	}

	/**
	 * @return true while the shift key is held.
	 */
	public static boolean hasShiftDown() {
		return Screen.m_96638_();
	}

	/**
	 * Emits one untextured vertex, with the packed ARGB color split into its
	 * channels.
	 */
	public static void vertex(final VertexConsumer consumer, final Matrix4f pose,
	                          final float x, final float y, final float z, final int argb) {
		// Splits ARGB into the RGBA order the consumer expects. Example: 0x80FF2010 gives red 255,
		// green 32, blue 16, alpha 128.
		consumer.m_252986_(pose, x, y, z)
				.m_6122_(argb >> 16 & 255, argb >> 8 & 255, argb & 255, argb >>> 24 & 255)
				.m_5752_();
	}

	/**
	 * Emits one vertex of the standard entity format: white, without overlay,
	 * with the given UV, light and normal.
	 */
	public static void entityVertex(final VertexConsumer consumer, final PoseStack.Pose pose,
	                                 final float x, final float y, final float z,
	                                 final float u, final float v, final int packedLight,
	                                 final float normalX, final float normalY, final float normalZ) {
		// Fixed white with no overlay, so only the texture and light decide the colour.
		consumer.m_252986_(pose.m_252922_(), x, y, z)
				.m_6122_(255, 255, 255, 255)
				.m_7421_(u, v)
				.m_86008_(OverlayTexture.f_118083_)
				.m_85969_(packedLight)
				.m_252939_(pose.m_252943_(), normalX, normalY, normalZ)
				.m_5752_();
	}

	/**
	 * The frame's fractional tick, for anything interpolating between ticks.
	 */
	public static float partialTick() {
		return Minecraft.m_91087_().m_91296_();
	}

	/**
	 * Turns the matrix to face the camera and scales to world units, flipping X
	 * and Y.
	 */
	public static void faceCamera(final PoseStack poseStack, final Camera camera, final float scale) {
		// Rotates by the camera orientation so the drawn plane faces the viewer.
		poseStack.m_252781_(camera.m_253121_());
		// Negative X and Y flip both axes while keeping the scale, e.g. scale 0.025 gives (-0.025,
		// -0.025, 0.025).
		poseStack.m_85841_(-scale, -scale, scale);
	}

	private static long windowHandle() {
		// The native GLFW handle is needed for the raw cursor calls below.
		return Minecraft.m_91087_().m_91268_().m_85439_();
	}

	/** How long after a save the cursor position is still restored. */
	private static final long CURSOR_MAX_AGE_MS = 2_000L;

	private static double savedCursorX;
	private static double savedCursorY;
	private static long savedCursorTime;

	/**
	 * Records the current cursor position for {@link #restoreCursor()}.
	 */
	public static void rememberCursor() {
		// GLFW writes the cursor position into one-element arrays.
		final double[] x = new double[1];
		final double[] y = new double[1];
		GLFW.glfwGetCursorPos(windowHandle(), x, y);
		savedCursorX = x[0];
		savedCursorY = y[0];
		// A nonzero time marks a pending save; 0 means nothing to restore.
		savedCursorTime = System.currentTimeMillis();
	}

	/**
	 * Puts the cursor back where {@link #rememberCursor()} left it, if the save
	 * is recent enough. The save is consumed either way.
	 */
	public static void restoreCursor() {
		// No save, or the last one was already consumed.
		if (savedCursorTime == 0L) {
			return;
		}
		// Example: saved at 10,000 ms and restored at 11,500 ms is 1,500 ms old and still
		// restored; at 12,001 ms it is skipped.
		final boolean fresh = System.currentTimeMillis() - savedCursorTime <= CURSOR_MAX_AGE_MS;
		// Cleared before restoring so one save can be applied at most once, even when stale.
		savedCursorTime = 0L;
		if (fresh) {
			GLFW.glfwSetCursorPos(windowHandle(), savedCursorX, savedCursorY);
		}
	}
}
