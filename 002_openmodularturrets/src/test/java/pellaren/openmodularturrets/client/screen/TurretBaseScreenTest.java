/*
 * Drives a turret base's screens the way a client player would. The client connects as the test
 * world's player, who owns the base; it right-clicks blocks through its game mode and clicks
 * widgets and slots at screen coordinates or types text. The server ticks after each widget click,
 * so it handles one packet before the next arrives. JUnit makes a new instance per test, so the
 * fields give every test its own world and its own tier 1 base on the ground. The checks read both
 * sides: server block entities through the test world, client copies through the client level,
 * plus the open screen, drawn strings and chat.
 */
package pellaren.openmodularturrets.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import pellaren.omlib.client.screen.CamoScreen;
import pellaren.omlib.client.screen.TrustedPlayerList;
import pellaren.omlib.client.screen.TrustedPlayersScreen;
import pellaren.omlib.core.security.AccessLevel;
import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.TrustedPlayer;
import pellaren.openmodularturrets.TestWorld;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.misc.GeneratorBlockEntity;
import pellaren.openmodularturrets.core.base.MachineMode;
import pellaren.openmodularturrets.core.base.TargetingSettings;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.inventory.FuelContainer;
import pellaren.openmodularturrets.inventory.TurretBaseInventory;
import pellaren.openmodularturrets.menu.GeneratorMenu;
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

        // Clicking the Single button turns on multi-targeting on the server. After a client tick
        // the button is looked up under its new label, and that lookup throws if the label did not
        // change.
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
        // The redstone block goes on the base's east side. Each mode is checked both powered and
        // unpowered against its own isActive rule before the button is pressed.
        BlockPos power = base.m_121945_(Direction.EAST);
        MachineMode mode = logic.getMode();
        do {
            for (boolean powered : new boolean[]{true, false}) {
                world.level.m_7731_(power, (powered ? Blocks.REDSTONE_BLOCK : Blocks.AIR).m_49966_(), 3);
                assertEquals(mode.isActive(powered), logic.isActive());
            }
            // Each press must move exactly one step along the mode cycle; the loop stops once a
            // press lands on INVERTED.
            click(widget("Mode"));
            mode = mode.next();
            assertEquals(mode, logic.getMode());
        } while (mode != MachineMode.INVERTED);
    }

    @Test
    void theRangeButtonsChangeTheRangeUpToTheMax() {
        minecraft.connect(world.player);
        world.place(ModItems.TURRETS.get(TurretType.POTATO_CANNON_TURRET), base, Direction.UP);
        // A server tick after the turret is placed lets the base pick up its range, which starts
        // at the maximum the screen then shows.
        world.server.tick();
        rightClickBase();
        TargetingSettings targeting = world.base(base).getLogic().getTargetingSettings();
        int max = targeting.getMaxRange();
        assertTrue(minecraft.render(0, 0, 0).drawn.contains(String.valueOf(max)));

        // The range starts at the maximum, so + leaves it there. Two presses of - give max - 2,
        // and three presses of + climb back and stop at the maximum. With a maximum of 12, the
        // sequence is 12, 11, 10, 11, 12, 12.
        click(widget("+"));
        assertEquals(max, targeting.getRange());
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
        // The five bullets in the ammo slot must be dropped alongside the base's own item.
        world.base(base).getInventory().m_6836_(0, new ItemStack(ModItems.AMMO_BULLET, 5));
        minecraft.connect(world.player);
        rightClickBase();

        click(widget("Drop base"));

        // The screen closes once the base is gone.
        assertNull(minecraft.f_91080_);
        assertEquals(1, world.dropped(ModItems.TURRET_BASE_TIER_ONE));
        assertEquals(5, world.dropped(ModItems.AMMO_BULLET));
    }

    @Test
    void trustedPlayersScreenAddsATypedName() {
        world.join("Friend");
        openTrustedPlayers();

        // The empty label finds the text field; clicking it gives it focus, so the typed name goes
        // there.
        click(widget(""));
        minecraft.type("Friend");
        click(widget("+"));

        assertEquals(List.of("Friend"), names(world.base(base)));
        // The client's copy of the base must list the name as well, not just the server's.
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
        // The joined guest is not on the base's trust list, so the right-click opens no screen.
        // The refusal arrives on the server player behind the client's connection.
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
        // A newly added player starts at level NONE, so the base does not yet open for them.
        assertFalse(opensTheBase(friend));
        // A client tick brings the new entry into the screen's list before the list is clicked.
        minecraft.tick();

        click(minecraft.f_91080_.m_6702_().stream().filter(TrustedPlayerList.class::isInstance)
                .map(AbstractWidget.class::cast).findFirst().orElseThrow());
        // The second + and - buttons change the selected player's level, while the first of each
        // adds or removes a player. One raise gives OPEN_GUI, which lets the friend open the base;
        // one lowering gives NONE; the remove button then empties the list.
        click(widgets("+").get(1));
        assertTrust("Friend OPEN_GUI");
        assertTrue(opensTheBase(friend));
        click(widgets("-").get(1));
        assertTrust("Friend NONE");
        click(widget("-"));
        assertTrust();
    }

    @Test
    void aClickInTheStripBelowAFullListsLastRowSelectsNoOne() {
        List<TrustedPlayer> players = new ArrayList<>();
        // Eighteen players with level NONE fill the list down to a last row.
        for (int i = 0; i < 18; i++) {
            players.add(new TrustedPlayer(new PlayerIdentity(UUID.randomUUID(), "Player" + i), AccessLevel.NONE));
        }
        world.base(base).getTrustManager().load(world.base(base).getTrustManager().getOwner(), players);
        openTrustedPlayers();
        TrustedPlayerList list = minecraft.f_91080_.m_6702_().stream().filter(TrustedPlayerList.class::isInstance)
                .map(TrustedPlayerList.class::cast).findFirst().orElseThrow();

        // The click lands one pixel in from the list's left edge and two pixels above its bottom
        // edge, in the strip below the last row, and must leave nothing selected.
        minecraft.click(list.m_252754_() + 1, list.m_252907_() + list.f_93619_ - 2);
        assertTrue(list.getSelected().isEmpty());
    }

    @Test
    void disowningAfterConfirmingLeavesTheBaseUnowned() {
        openConfigure(base);
        click(widget("Disown"));
        List<String> drawn = minecraft.render(0, 0, 0).drawn;
        // Pressing Disown first opens a confirmation, whose title and warning must both be drawn
        // before Yes is clicked.
        assertTrue(drawn.containsAll(List.of(Component.m_237115_("gui.omlib.disown.title").getString(),
                Component.m_237115_("gui.omlib.disown.warning").getString())), drawn::toString);
        click(widget("Yes"));

        // After Yes, the screen closes, both the server and client copies lose their owner, and
        // the former owner is told.
        assertNull(minecraft.f_91080_);
        assertNull(world.base(base).getOwner());
        assertNull(((TurretBaseBlockEntity) minecraft.f_91073_.m_7702_(base)).getOwner());
        assertEquals("You no longer own this block.", world.player.messages.get(0).getString());
    }

    @Test
    void theCamouflageScreenOpensSetsTheLightAndGoesBackToTheBase() {
        // The camouflage button is exercised on a tier 2 base placed three blocks east of the tier
        // 1 base.
        BlockPos tierTwo = world.place(ModItems.TURRET_BASE_TIER_TWO, TestWorld.GROUND.m_7918_(3, 0, 0), Direction.UP);
        openConfigure(tierTwo);
        click(widget("Camouflage"));
        assertInstanceOf(CamoScreen.class, minecraft.f_91080_);

        AbstractWidget slider = widget("Light Level: 0");
        // A click one pixel inside the slider's right end sets the highest light level, 15.
        minecraft.click(slider.m_252754_() + slider.f_93618_ - 1, slider.m_252907_() + 1);
        assertEquals(15, world.base(tierTwo).getLight().value());

        click(widget("Back"));
        assertInstanceOf(TurretBaseScreen.class, minecraft.f_91080_);
    }

    @Test
    void shiftClicksSendAmmoUpgradesAndAddonsToTheirSlotsAndAmmoBackToTheInventory() {
        BlockPos tierTwo = world.place(ModItems.TURRET_BASE_TIER_TWO, TestWorld.GROUND.m_7918_(3, 0, 0), Direction.UP);
        Inventory inventory = world.player.m_150109_();
        inventory.m_6836_(0, new ItemStack(ModItems.AMMO_BULLET, 10));
        inventory.m_6836_(1, new ItemStack(ModItems.UPGRADE_RANGE));
        inventory.m_6836_(2, new ItemStack(ModItems.ADDON_SOLAR_PANEL));
        minecraft.connect(world.player);
        rightClick(tierTwo);

        // The test relies on menu indices 0 to 2 holding the player's first three stacks.
        // Shift-clicks must send the bullets to the ammo slot, the range upgrade to the first
        // upgrade slot and the solar panel to the first addon slot.
        shiftClick(0);
        shiftClick(1);
        shiftClick(2);
        TurretBaseInventory slots = world.base(tierTwo).getInventory();
        assertEquals(10, slots.m_8020_(0).m_41613_());
        assertTrue(slots.m_8020_(TurretBaseInventory.UPGRADE_START).m_150930_(ModItems.UPGRADE_RANGE));
        assertTrue(slots.m_8020_(TurretBaseInventory.ADDON_START).m_150930_(ModItems.ADDON_SOLAR_PANEL));
        // Menu index 36 holds the base's first ammo slot; other tests compare it with inventory
        // slot 0. Shift-clicking it must return the 10 bullets to the player's slot 0, as seen on
        // both the server and the client.
        shiftClick(36);

        assertTrue(slots.m_8020_(0).m_41619_());
        assertEquals(10, inventory.m_8020_(0).m_41613_());
        assertEquals(10, minecraft.f_91074_.m_150109_().m_8020_(0).m_41613_());
    }

    @Test
    void anExpandedAmmoSlotTakesMoreThanAStackAndTheScreenShowsIt() {
        // An expander on the base's east face lets the ammo slot take 64 + 36 = 100 bullets, more
        // than one stack. The server slot, the menu slot and the drawn count must all agree.
        world.place(ModItems.INVENTORY_EXPANDERS.get(0), base, Direction.EAST);
        world.player.m_150109_().m_6836_(0, new ItemStack(ModItems.AMMO_BULLET, 64));
        world.player.m_150109_().m_6836_(1, new ItemStack(ModItems.AMMO_BULLET, 36));
        minecraft.connect(world.player);
        rightClickBase();

        shiftClick(0);
        shiftClick(1);

        assertEquals(100, world.base(base).getInventory().m_8020_(0).m_41613_());
        assertEquals(100, menu().m_38853_(36).m_7993_().m_41613_());
        assertTrue(minecraft.render(0, 0, 0).drawn.contains("100"));
    }

    @Test
    void theScreenShowsTheSyncedEnergyTheRangeAndTheInfoPanel() {
        // The energy is set before the screen opens, and the server tick after opening syncs it to
        // the menu.
        world.base(base).getLogic().getEnergy().setAmountUnchecked(500);
        minecraft.connect(world.player);
        rightClickBase();
        world.server.tick();
        TurretBaseScreen screen = (TurretBaseScreen) minecraft.f_91080_;

        // Renders with the mouse 160 and 40 pixels from the screen's top-left corner. The drawn
        // strings must include the energy fraction, the range and the info panel's owner and
        // mob-targeting lines.
        List<String> drawn = minecraft.render(screen.f_97735_ + 160, screen.f_97736_ + 40, 0).drawn;

        long capacity = world.base(base).getLogic().getEnergy().getCapacity();
        assertTrue(drawn.contains("500/" + capacity + " RF"), drawn::toString);
        assertTrue(drawn.contains(String.valueOf(world.base(base).getLogic().getTargetingSettings().getRange())));
        assertTrue(drawn.containsAll(List.of("Owner: Alice", "Attack mobs: Yes")), drawn::toString);
    }

    @Test
    void aPipeOnASideFillsTheAmmoSlotsAndTheEnergyStore() {
        BlockEntity entity = world.level.m_7702_(base);
        // Both capabilities are taken from the east face, as a pipe on that side would take them.
        // The insert must return an empty remainder, and the store must accept all 80 units.
        IItemHandler items = entity.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.EAST).resolve().orElseThrow();
        IEnergyStorage energy = entity.getCapability(ForgeCapabilities.ENERGY, Direction.EAST).resolve().orElseThrow();

        assertTrue(items.insertItem(0, new ItemStack(ModItems.AMMO_BULLET, 10), false).m_41619_());
        assertEquals(80, energy.receiveEnergy(80, false));

        assertEquals(10, world.base(base).getInventory().m_8020_(0).m_41613_());
        assertEquals(80, world.base(base).getLogic().getEnergy().getAmount());
    }

    @Test
    void dropTurretsBreaksTheTurretsAndKeepsTheBase() {
        BlockPos turret = world.place(ModItems.TURRETS.get(TurretType.POTATO_CANNON_TURRET), base, Direction.UP);
        minecraft.connect(world.player);
        rightClickBase();

        // The turret's block must become air with exactly one turret item dropped, while the
        // base's block entity remains.
        click(widget("Drop turrets"));

        assertTrue(world.level.m_8055_(turret).m_60795_());
        assertEquals(1, world.dropped(ModItems.TURRETS.get(TurretType.POTATO_CANNON_TURRET)));
        assertInstanceOf(TurretBaseBlockEntity.class, world.level.m_7702_(base));
    }

    @Test
    void sortAmmoMergesEachKindIntoTheFirstSlotsOnBothSides() {
        TurretBaseInventory slots = world.base(base).getInventory();
        // Three rockets sit in slot 2, and 5 + 6 bullets in slots 4 and 7. Sorting must put 11
        // bullets in the first slot and the rockets in the next, leaving slot 7 empty.
        slots.m_6836_(2, new ItemStack(ModItems.AMMO_ROCKET, 3));
        slots.m_6836_(4, new ItemStack(ModItems.AMMO_BULLET, 5));
        slots.m_6836_(7, new ItemStack(ModItems.AMMO_BULLET, 6));
        minecraft.connect(world.player);
        rightClickBase();

        click(widget("Sort ammo"));
        // The extra tick carries the sorted slots to the client's menu, which is read below.
        world.server.tick();

        for (ItemStack first : List.of(slots.m_8020_(0), menu().m_38853_(36).m_7993_())) {
            assertEquals(11, first.m_41613_());
            assertTrue(first.m_150930_(ModItems.AMMO_BULLET));
        }
        assertEquals(3, menu().m_38853_(37).m_7993_().m_41613_());
        assertTrue(slots.m_8020_(7).m_41619_());
    }

    @Test
    void eachTargetingSwitchFlipsItsSettingOnTheServerAndItsLabelOnTheClient() {
        openConfigure(base);
        TargetingSettings server = world.base(base).getLogic().getTargetingSettings();
        // The getters and labels share an index: 0 is mobs, 1 is neutrals, 2 is players.
        List<BooleanSupplier> settings = List.of(server::isTargetMobs, server::isTargetPassive, server::isTargetPlayers);
        List<String> labels = List.of("Attack mobs: ", "Attack neutrals: ", "Attack players: ");

        for (int i = 0; i < 3; i++) {
            boolean before = settings.get(i).getAsBoolean();
            // The current label ends in Yes or No. After the click and a client tick, the setting
            // must be flipped on the server and a widget with the opposite word must exist.
            click(widgets(labels.get(i) + (before ? "Yes" : "No")).get(0));
            minecraft.tick();
            assertEquals(!before, settings.get(i).getAsBoolean());
            widget(labels.get(i) + (before ? "No" : "Yes"));
        }
    }

    @Test
    void theTrustedPlayersScreensBackReturnsToTheConfigureScreen() {
        openTrustedPlayers();
        click(widget("Back"));
        assertInstanceOf(ConfigureScreen.class, minecraft.f_91080_);
    }

    @Test
    void theGeneratorScreenTakesFuelPastAStackAndShowsItBurning() {
        BlockPos generator = world.place(ModItems.GENERATOR, TestWorld.GROUND.m_7918_(3, 0, 0), Direction.UP);
        // The expander at list index 2 is mounted on the generator's top so its fuel slot can hold
        // more than one stack.
        world.place(ModItems.INVENTORY_EXPANDERS.get(2), generator, Direction.UP);
        for (int slot = 0; slot < 3; slot++) {
            world.player.m_150109_().m_6836_(slot, new ItemStack(Items.COAL, 64));
        }
        minecraft.connect(world.player);
        rightClick(generator);
        GeneratorScreen screen = assertInstanceOf(GeneratorScreen.class, minecraft.f_91080_);
        GeneratorMenu menu = screen.m_6262_();
        FuelContainer fuel = ((GeneratorBlockEntity) world.level.m_7702_(generator)).getFuelContainer();

        // Two shift-clicks move 128 coal. Within 20 ticks the generator must report energy and
        // burn progress, having used one piece, which leaves 127 in both the fuel slot and its
        // menu copy.
        shiftClick(0);
        shiftClick(1);
        assertTrue(world.tickUntil(20, () -> menu.getEnergy() > 0 && menu.getBurnProgress() > 0));
        assertEquals(127, fuel.m_8020_(0).m_41613_());
        assertEquals(127, menu.m_38853_(36).m_7993_().m_41613_());

        // The third stack, carried and dropped onto the fuel slot, joins the 127 there.
        clickSlot(2);
        clickSlot(36);
        // The tick syncs the slot: 127 + 64 = 191 in the fuel slot, and nothing is left carried.
        world.server.tick();
        assertEquals(191, fuel.m_8020_(0).m_41613_());
        assertTrue(menu.m_142621_().m_41619_());
        // The drawn strings must show the count 191 and the menu's energy over its capacity.
        List<String> drawn = minecraft.render(screen.f_97735_ + 160, screen.f_97736_ + 40, 0).drawn;
        assertTrue(drawn.contains("191"), drawn::toString);
        assertTrue(drawn.contains(menu.getEnergy() + "/" + menu.getCapacity() + " RF"), drawn::toString);
    }

    private void openTrustedPlayers() {
        // Goes from the base screen through Configure to the trusted players screen, and fails if
        // that screen does not open.
        minecraft.connect(world.player);
        rightClickBase();
        click(widget("Configure"));
        click(widget("Trusted Players"));
        assertInstanceOf(TrustedPlayersScreen.class, minecraft.f_91080_);
    }

    private void rightClickBase() {
        rightClick(base);
    }

    private void rightClick(BlockPos pos) {
        // The click goes through the client's game mode, so the server receives it as it would a
        // real player's right-click on the block's UP face.
        minecraft.f_91072_.useItemOn(minecraft.f_91074_, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    private AbstractContainerMenu menu() {
        // The cast fails when the open screen is not a container screen.
        return ((AbstractContainerScreen<?>) minecraft.f_91080_).m_6262_();
    }

    /** Shift-clicks the open container screen's slot of that menu index. */
    private void shiftClick(int index) {
        minecraft.m_91268_().setKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT, true);
        clickSlot(index);
        // Shift is released right after the click, so later plain clicks are not read as
        // shift-clicks.
        minecraft.m_91268_().setKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT, false);
    }

    /** Clicks the open container screen's slot of that menu index. */
    private void clickSlot(int index) {
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) minecraft.f_91080_;
        Slot slot = screen.m_6262_().m_38853_(index);
        // Clicks one pixel inside the slot's top-left corner, offset by the screen's left and top
        // position.
        minecraft.click(screen.f_97735_ + slot.f_40220_ + 1, screen.f_97736_ + slot.f_40221_ + 1);
    }

    private static List<String> names(TurretBaseBlockEntity base) {
        // Lists the names in trust-list order, so the comparisons also check ordering.
        return base.getTrustManager().getTrustedPlayers().stream().map(TrustedPlayer::getName).toList();
    }

    /** The first widget of the open screen with that label (an empty label finds the text field). */
    private AbstractWidget widget(String label) {
        // Throws an AssertionError naming the label when no widget has it, so a bare call serves
        // as an assertion that the label is shown.
        return minecraft.f_91080_.m_6702_().stream().map(AbstractWidget.class::cast)
                .filter(w -> label.isEmpty() ? w instanceof EditBox : w.m_6035_().getString().equals(label))
                .findFirst().orElseThrow(() -> new AssertionError("No widget " + label));
    }

    /** Alice opens the configure screen of the base at {@code pos}. */
    private void openConfigure(BlockPos pos) {
        minecraft.connect(world.player);
        minecraft.f_91072_.useItemOn(minecraft.f_91074_, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
        // Right-clicks the base at pos as the client's player, then clicks Configure on the screen
        // that opens.
        click(widget("Configure"));
    }

    /** A player (not the client's) right-clicks the base; whether the server opened its menu for them. */
    private boolean opensTheBase(ServerPlayer player) {
        // Right-clicks with an empty hand as that server player, then reports whether their open
        // menu became the base's menu.
        world.click(player, ItemStack.f_41583_, base, false);
        return player.f_36096_ instanceof TurretBaseMenu;
    }

    /** The base's trust list, as "name LEVEL", is the same on the server and the client. */
    private void assertTrust(String... entries) {
        // Checks the server's block entity and the client level's copy in the same way. Calling it
        // with no arguments asserts an empty list on both sides.
        for (TurretBaseBlockEntity side : List.of(world.base(base), (TurretBaseBlockEntity) minecraft.f_91073_.m_7702_(base))) {
            assertEquals(List.of(entries), side.getTrustManager().getTrustedPlayers().stream()
                    .map(p -> p.getName() + " " + p.getAccessLevel()).toList());
        }
    }

    /** The open screen's widgets with that label, in the order the screen added them. */
    private List<AbstractWidget> widgets(String label) {
        // Unlike widget, this keeps every match, so tests can pick the second + or - by position.
        return minecraft.f_91080_.m_6702_().stream().map(AbstractWidget.class::cast)
                .filter(w -> w.m_6035_().getString().equals(label)).toList();
    }

    /** Clicks the widget; the server ticks before the next click, as it does between a player's clicks. */
    private void click(AbstractWidget widget) {
        // Clicks one pixel inside the widget's top-left corner.
        minecraft.click(widget.m_252754_() + 1, widget.m_252907_() + 1);
        world.server.tick();
    }
}
