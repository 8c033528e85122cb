// Stand-in for net.minecraft.client.Minecraft (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client;

import net.minecraft.world.phys.HitResult;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.Font;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.loading.StandInLauncher;

/**
 * The client: its level, player and screen. It joins the integrated server as one of its players
 * ({@link #connect}); the host drives it with {@link #tick}, {@link #render} and the mouse and key methods.
 */
public class Minecraft {
    private static Minecraft instance;
    public final Font f_91062_ = new Font();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher(entityModels);
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(itemRenderer, entityModels);
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final BlockColors blockColors = new BlockColors();
    private final ModelManager modelManager = new ModelManager();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher(modelManager);
    public final LevelRenderer levelRenderer = new LevelRenderer(this, entityRenderDispatcher, blockEntityRenderDispatcher, renderBuffers);
    public final GameRenderer f_91063_ = new GameRenderer(this);
    /** gameMode */
    public MultiPlayerGameMode f_91072_;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public HitResult f_91077_;
    /** screen */
    public Screen f_91080_;
    private final Window window = new Window(854, 480);
    private float partialTick;

    private Minecraft() {}

    /** getInstance() */
    public static Minecraft m_91087_() {
        // Made on first call; the real client sets this at startup and the getter only returns it.
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    /** setScreen(screen): the old screen is removed, the new one is initialised with the window's size; null closes. */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null && screen != f_91080_) {
            f_91080_.m_7861_();
        }
        // A null screen stays null here; the real client opens the title screen when no level is
        // loaded, or the death screen for a dead player.
        f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        }
    }

    /** getConnection() */
    public ClientPacketListener m_91403_() { return f_91074_ == null ? null : f_91074_.f_108617_; }

    /** getWindow() */
    public Window m_91268_() { return window; }

    /** getFrameTime(): the partial tick of the frame being rendered */
    public float m_91296_() { return partialTick; }

    public EntityModelSet m_167973_() { return entityModels; }
    public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderDispatcher; }
    public RenderBuffers m_91269_() { return renderBuffers; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public BlockRenderDispatcher m_91289_() { return blockRenderer; }
    public BlockColors m_91298_() { return blockColors; }
    public ModelManager getModelManager() { return modelManager; }

    /**
     * Host: loads the mods (once), starts a fresh integrated server and joins it as a new player of that name, the
     * owner of the single-player game (with the offline UUID the game gives such a name).
     */
    public ServerPlayer startIntegrated(String name) {
        StandInLauncher.boot();
        MinecraftServer server = MinecraftServer.startIntegrated();
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        server.m_236740_(profile);
        ServerPlayer player = new ServerPlayer(server, server.m_129783_(), profile);
        server.m_6846_().placeNewPlayer(player);
        connect(player);
        return player;
    }

    /** Host: joins the integrated server as its player (leaving any earlier one): a client level, a local player. */
    public void connect(ServerPlayer player) {
        disconnect();
        ClientPacketListener connection = new ClientPacketListener(this, player);
        f_91073_ = new ClientLevel(player.m_9236_().m_9598_());
        f_91074_ = new LocalPlayer(this, f_91073_, player, connection);
        f_91072_ = new MultiPlayerGameMode(connection);
        connection.receiveLevel();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Host: leaves the server: LoggingOut is posted, the screen closes and the level and player are gone. */
    public void disconnect() {
        if (f_91074_ == null) {
            return;
        }
        ClientPacketListener connection = m_91403_();
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(f_91072_, f_91074_, connection.m_6198_()));
        m_91152_(null);
        connection.disconnect();
        f_91072_ = null;
        f_91074_ = null;
        f_91073_ = null;
    }

    /** Host: one client tick: a menu the server has closed closes here too, the screen ticks, then the level and its display tick. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null && f_91074_.f_36096_ != null && !m_91403_().isMenuOpen(f_91074_.f_36096_.f_38840_)) {
            f_91074_.clientSideCloseContainer();
        }
        if (f_91080_ != null) {
            f_91080_.m_86600_();
        }
        if (f_91073_ != null) {
            f_91073_.tickEntities();
            f_91073_.tickBlockEntities();
            BlockPos at = f_91074_.m_20183_();
            f_91073_.animateTick(at.m_123341_(), at.m_123342_(), at.m_123343_());
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Host: renders a frame with the mouse at x, y: the level, then the screen; returns the screen's drawing. */
    public GuiGraphics render(int mouseX, int mouseY, float partialTick) {
        this.partialTick = partialTick;
        f_91063_.renderLevel(partialTick, new PoseStack());
        GuiGraphics graphics = new GuiGraphics();
        if (f_91080_ != null) {
            f_91080_.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
        return graphics;
    }

    /** Host: a left click (press and release) at x, y on the screen. */
    public void click(double x, double y) {
        if (f_91080_ != null) {
            f_91080_.m_6375_(x, y, 0);
        }
        // The release goes to whatever screen is open by then, as in the game.
        if (f_91080_ != null) {
            f_91080_.m_6348_(x, y, 0);
        }
    }

    /** Host: the mouse wheel turned by delta notches (positive is up) at x, y on the screen. */
    public void scroll(double x, double y, double delta) {
        if (f_91080_ != null) {
            f_91080_.m_6050_(x, y, delta);
        }
    }

    /** Host: a key press (GLFW key code) on the screen. */
    public void pressKey(int key) {
        if (f_91080_ != null) {
            f_91080_.m_7933_(key, 0, 0);
        }
    }

    /** Host: types text into the screen, a character at a time. */
    public void type(String text) {
        for (char c : text.toCharArray()) {
            if (f_91080_ != null) {
                f_91080_.m_5534_(c, 0);
            }
        }
    }
}
