package pellaren.openmodularturrets.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import pellaren.omlib.client.screen.TrustedPlayersScreen;
import pellaren.omlib.core.security.TrustedPlayer;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.registry.ModBlocks;

/** Screen jobs on a turret base, driven as the client's player: right-clicks, button clicks and typing. */
class TurretBaseScreenTest {
    private static final BlockPos BASE = new BlockPos(1, 0, 0);
    private final Minecraft minecraft = Minecraft.m_91087_();

    @Test
    void targetButtonSwitchesMultiTargetingOnTheServerAndTheScreenShowsIt() {
        ServerPlayer player = minecraft.startIntegrated("Owner");
        placeBase(player);
        rightClickBase();
        assertInstanceOf(TurretBaseScreen.class, minecraft.f_91080_);

        click(widget("Target: Single"));
        minecraft.tick();

        assertTrue(base(player).getLogic().isMultiTargeting());
        widget("Target: Multi");
    }

    @Test
    void trustedPlayersScreenAddsATypedName() {
        ServerPlayer player = minecraft.startIntegrated("Owner");
        join(player, "Friend");
        openTrustedPlayers(player);

        click(widget(""));
        minecraft.type("Friend");
        click(widget("+"));

        assertEquals(List.of("Friend"), names(base(player)));
        assertEquals(List.of("Friend"), names((TurretBaseBlockEntity) minecraft.f_91073_.m_7702_(BASE)));
    }

    @Test
    void aNameNoPlayerHasIsReportedAndNotAdded() throws InterruptedException {
        ServerPlayer player = minecraft.startIntegrated("Owner");
        openTrustedPlayers(player);

        click(widget(""));
        minecraft.type("Nobody");
        click(widget("+"));
        // The name is looked up off-thread; its answer runs on a later server tick.
        for (int i = 0; i < 200 && player.messages.isEmpty(); i++) {
            Thread.sleep(10);
            player.f_8924_.tick();
        }

        assertEquals(Component.m_237110_("message.omlib.player_not_found", "Nobody").getString(), player.messages.get(0).getString());
        assertEquals(List.of(), names(base(player)));
    }

    @Test
    void aPlayerWithoutAccessGetsNoScreen() {
        ServerPlayer guest = minecraft.startIntegrated("Guest");
        placeBase(join(guest, "Owner"));
        rightClickBase();
        assertNull(minecraft.f_91080_);
        assertEquals(Component.m_237115_("message.omlib.no_permission").getString(), guest.messages.get(0).getString());
    }

    private void openTrustedPlayers(ServerPlayer player) {
        placeBase(player);
        rightClickBase();
        click(widget("Configure"));
        click(widget("Trusted Players"));
        assertInstanceOf(TrustedPlayersScreen.class, minecraft.f_91080_);
    }

    private static ServerPlayer join(ServerPlayer host, String name) {
        ServerPlayer player = new ServerPlayer(host.f_8924_, host.m_284548_(), new GameProfile(UUID.randomUUID(), name));
        host.f_8924_.m_6846_().placeNewPlayer(player);
        return player;
    }

    /** The player places a tier one base from its hand. */
    private static void placeBase(ServerPlayer player) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.TURRET_BASE_TIER_ONE));
        player.f_8941_.m_7179_(player, player.m_9236_(), player.m_21120_(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND, hit());
    }

    private void rightClickBase() {
        minecraft.f_91072_.useItemOn(minecraft.f_91074_, InteractionHand.MAIN_HAND, hit());
    }

    private static BlockHitResult hit() {
        return new BlockHitResult(Vec3.m_82512_(BASE), Direction.UP, BASE, false);
    }

    private static TurretBaseBlockEntity base(ServerPlayer player) {
        return (TurretBaseBlockEntity) player.m_9236_().m_7702_(BASE);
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
