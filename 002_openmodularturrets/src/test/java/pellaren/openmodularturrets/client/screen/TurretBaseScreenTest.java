package pellaren.openmodularturrets.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import pellaren.omlib.client.screen.CamoScreen;
import pellaren.omlib.client.screen.TrustedPlayerList;
import pellaren.omlib.client.screen.TrustedPlayersScreen;
import pellaren.omlib.core.security.TrustedPlayer;
import pellaren.openmodularturrets.TestWorld;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.core.base.MachineMode;
import pellaren.openmodularturrets.core.base.TargetingSettings;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.menu.TurretBaseMenu;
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
    void eachModePressMovesToTheNextModeAndActivityFollowsModeAndRedstone() {
        minecraft.connect(world.player);
        rightClickBase();
        TurretBaseLogic logic = world.base(base).getLogic();
        BlockPos power = base.m_121945_(Direction.EAST);
        MachineMode mode = logic.getMode();
        do {
            for (boolean powered : new boolean[]{true, false}) {
                world.level.m_7731_(power, (powered ? Blocks.REDSTONE_BLOCK : Blocks.AIR).m_49966_(), 3);
                assertEquals(mode.isActive(powered), logic.isActive());
            }
            click(widget("Mode"));
            mode = mode.next();
            assertEquals(mode, logic.getMode());
        } while (mode != MachineMode.INVERTED);
    }

    @Test
    void theRangeButtonsChangeTheRangeUpToTheMax() {
        world.place(ModItems.TURRETS.get(TurretType.POTATO_CANNON_TURRET), base, Direction.UP);
        minecraft.connect(world.player);
        rightClickBase();
        TargetingSettings targeting = world.base(base).getLogic().getTargetingSettings();
        int max = targeting.getMaxRange();

        click(widget("-"));
        click(widget("-"));
        assertEquals(max - 2, targeting.getRange());
        for (int i = 0; i < 3; i++) {
            click(widget("+"));
        }
        assertEquals(max, targeting.getRange());
    }

    @Test
    void dropBaseLeavesTheBasesItemAndItsInventoryOnTheGround() {
        world.base(base).getInventory().m_6836_(0, new ItemStack(ModItems.AMMO_BULLET, 5));
        minecraft.connect(world.player);
        rightClickBase();

        click(widget("Drop base"));

        assertNull(minecraft.f_91080_);
        assertEquals(1, world.dropped(ModItems.TURRET_BASE_TIER_ONE));
        assertEquals(5, world.dropped(ModItems.AMMO_BULLET));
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

    @Test
    void theSelectedPlayersLevelIsRaisedSoTheyGetTheScreenThenLoweredAndRemoved() {
        ServerPlayer friend = world.join("Friend");
        openTrustedPlayers();
        click(widget(""));
        minecraft.type("Friend");
        click(widget("+"));
        assertFalse(opensTheBase(friend));
        minecraft.tick();

        click(minecraft.f_91080_.m_6702_().stream().filter(TrustedPlayerList.class::isInstance)
                .map(AbstractWidget.class::cast).findFirst().orElseThrow());
        click(widgets("+").get(1));
        assertTrust("Friend OPEN_GUI");
        assertTrue(opensTheBase(friend));
        click(widgets("-").get(1));
        assertTrust("Friend NONE");
        click(widget("-"));
        assertTrust();
    }

    @Test
    void disowningAfterConfirmingLeavesTheBaseUnowned() {
        openConfigure(base);
        click(widget("Disown"));
        click(widget("Yes"));

        assertNull(minecraft.f_91080_);
        assertNull(world.base(base).getOwner());
        assertNull(((TurretBaseBlockEntity) minecraft.f_91073_.m_7702_(base)).getOwner());
        assertEquals("You no longer own this block.", world.player.messages.get(0).getString());
    }

    @Test
    void theCamouflageScreenOpensSetsTheLightAndGoesBackToTheBase() {
        BlockPos tierTwo = world.place(ModItems.TURRET_BASE_TIER_TWO, TestWorld.GROUND.m_7918_(3, 0, 0), Direction.UP);
        openConfigure(tierTwo);
        click(widget("Camouflage"));
        assertInstanceOf(CamoScreen.class, minecraft.f_91080_);

        AbstractWidget slider = widget("Light Level: 0");
        minecraft.click(slider.m_252754_() + slider.f_93618_ - 1, slider.m_252907_() + 1);
        assertEquals(15, world.base(tierTwo).getLight().value());

        click(widget("Back"));
        assertInstanceOf(TurretBaseScreen.class, minecraft.f_91080_);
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

    /** Alice opens the configure screen of the base at {@code pos}. */
    private void openConfigure(BlockPos pos) {
        minecraft.connect(world.player);
        minecraft.f_91072_.useItemOn(minecraft.f_91074_, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
        click(widget("Configure"));
    }

    /** A player (not the client's) right-clicks the base; whether the server opened its menu for them. */
    private boolean opensTheBase(ServerPlayer player) {
        world.click(player, ItemStack.f_41583_, base, false);
        return player.f_36096_ instanceof TurretBaseMenu;
    }

    /** The base's trust list, as "name LEVEL", is the same on the server and the client. */
    private void assertTrust(String... entries) {
        for (TurretBaseBlockEntity side : List.of(world.base(base), (TurretBaseBlockEntity) minecraft.f_91073_.m_7702_(base))) {
            assertEquals(List.of(entries), side.getTrustManager().getTrustedPlayers().stream()
                    .map(p -> p.getName() + " " + p.getAccessLevel()).toList());
        }
    }

    /** The open screen's widgets with that label, in the order the screen added them. */
    private List<AbstractWidget> widgets(String label) {
        return minecraft.f_91080_.m_6702_().stream().map(AbstractWidget.class::cast)
                .filter(w -> w.m_6035_().getString().equals(label)).toList();
    }

    private void click(AbstractWidget widget) {
        minecraft.click(widget.m_252754_() + 1, widget.m_252907_() + 1);
    }
}
