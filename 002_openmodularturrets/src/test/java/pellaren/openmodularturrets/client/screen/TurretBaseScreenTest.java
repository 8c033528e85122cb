package pellaren.openmodularturrets.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import pellaren.omlib.client.screen.TrustedPlayersScreen;
import pellaren.omlib.core.security.TrustedPlayer;
import pellaren.openmodularturrets.TestWorld;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.registry.ModItems;

/** Screen jobs on Alice's turret base, driven as the client's player: right-clicks, button clicks and typing. */
class TurretBaseScreenTest {
    private final TestWorld world = new TestWorld();
    private final BlockPos base = world.place(ModItems.TURRET_BASE_TIER_ONE, TestWorld.GROUND, Direction.UP);
    private final Minecraft minecraft = Minecraft.m_91087_();

    @Test
    void targetButtonSwitchesMultiTargetingOnTheServerAndTheScreenShowsIt() {
        minecraft.connect(world.player);
        rightClickBase();
        assertInstanceOf(TurretBaseScreen.class, minecraft.f_91080_);

        click(widget("Target: Single"));
        minecraft.tick();

        assertTrue(world.base(base).getLogic().isMultiTargeting());
        widget("Target: Multi");
    }

    @Test
    void trustedPlayersScreenAddsATypedName() {
        world.join("Friend");
        openTrustedPlayers();

        click(widget(""));
        minecraft.type("Friend");
        click(widget("+"));

        assertEquals(List.of("Friend"), names(world.base(base)));
        assertEquals(List.of("Friend"), names((TurretBaseBlockEntity) minecraft.f_91073_.m_7702_(base)));
    }

    @Test
    void aNameNoPlayerHasIsReportedAndNotAdded() throws InterruptedException {
        openTrustedPlayers();

        click(widget(""));
        minecraft.type("Nobody");
        click(widget("+"));
        // The name is looked up off-thread; its answer runs on a later server tick.
        for (int i = 0; i < 500 && world.player.messages.isEmpty(); i++) {
            Thread.sleep(2);
            world.server.tick();
        }

        assertEquals(Component.m_237110_("message.omlib.player_not_found", "Nobody").getString(),
                world.player.messages.get(0).getString());
        assertEquals(List.of(), names(world.base(base)));
    }

    @Test
    void aPlayerWithoutAccessGetsNoScreen() {
        minecraft.connect(world.join("Guest"));
        rightClickBase();

        assertNull(minecraft.f_91080_);
        assertEquals(Component.m_237115_("message.omlib.no_permission").getString(),
                minecraft.m_91403_().getServerPlayer().messages.get(0).getString());
    }

    private void openTrustedPlayers() {
        minecraft.connect(world.player);
        rightClickBase();
        click(widget("Configure"));
        click(widget("Trusted Players"));
        assertInstanceOf(TrustedPlayersScreen.class, minecraft.f_91080_);
    }

    private void rightClickBase() {
        minecraft.f_91072_.useItemOn(minecraft.f_91074_, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(base), Direction.UP, base, false));
    }

    private static List<String> names(TurretBaseBlockEntity base) {
        return base.getTrustManager().getTrustedPlayers().stream().map(TrustedPlayer::getName).toList();
    }

    /** The first widget of the open screen with that label (an empty label finds the text field). */
    private AbstractWidget widget(String label) {
        return minecraft.f_91080_.m_6702_().stream().map(AbstractWidget.class::cast)
                .filter(w -> label.isEmpty() ? w instanceof EditBox : w.m_6035_().getString().equals(label))
                .findFirst().orElseThrow(() -> new AssertionError("No widget " + label));
    }

    private void click(AbstractWidget widget) {
        minecraft.click(widget.m_252754_() + 1, widget.m_252907_() + 1);
    }
}
