/*
 * Exercises the memory card and the ownership wand in a fresh world per test, with Carol joined as
 * a second player. The card copies on the click passed true, pastes on the one passed false, and
 * is cleared by use in the air. The wand's spread switch is toggled by use in the air and decides
 * whether a reset stays on one block or follows to connected ones. Chat feedback is checked by
 * comparing each received message's text with the text of a translated key.
 */
package pellaren.openmodularturrets.item;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

import pellaren.omlib.blockentity.OwnedBlockEntity;
import pellaren.omlib.item.OwnershipWandItem;
import pellaren.omlib.security.PlayerAdapter;
import pellaren.omlib.security.TrustHost;
import pellaren.openmodularturrets.TestWorld;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.defense.CamoTrapBlockEntity;
import pellaren.openmodularturrets.registry.ModItems;

/** Alice's hand tools: the memory card and the ownership wand. */
class ItemJobsTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own world and its
     * own Carol.
     */
    private final TestWorld world = new TestWorld();
    private final ServerPlayer carol = world.join("Carol");

    @Test
    void aMemoryCardCopiesABaseOntoAnotherAndIsClearedInTheAir() {
        BlockPos from = world.place(ModItems.TURRET_BASE_TIER_ONE, TestWorld.GROUND, Direction.UP);
        BlockPos to = world.place(ModItems.TURRET_BASE_TIER_ONE, new BlockPos(4, 64, 0), Direction.UP);
        // Two non-default settings on the source, multi-targeting and Carol as trusted, are what
        // the paste must carry over.
        world.base(from).getLogic().setMultiTargeting(true);
        trust(world.base(from));
        ItemStack card = new ItemStack(ModItems.MEMORY_CARD);

        world.click(world.player, card, from, true);
        assertTrue(told("message.openmodularturrets.card_copied"));
        world.click(world.player, card, to, false);
        assertTrue(told("message.openmodularturrets.card_pasted"));
        TurretBaseBlockEntity pasted = world.base(to);
        // Both the logic setting and the trust list arrive on the target base.
        assertTrue(pasted.getLogic().isMultiTargeting());
        assertTrue(pasted.getTrustManager().isOwnerOrTrusted(PlayerAdapter.identity(carol)));

        world.useInAir(world.player, card);
        // Use in the air empties the card's stored data as well as sending the message.
        assertTrue(MemoryCardItem.getData(card).isEmpty());
        assertTrue(told("message.openmodularturrets.card_cleared"));
    }

    @Test
    void aMemoryCardCarriesATrapsTrustedPlayersToAnotherTrap() {
        BlockPos from = world.place(ModItems.CAMO_TRAP, TestWorld.GROUND, Direction.UP);
        BlockPos to = world.place(ModItems.CAMO_TRAP, new BlockPos(2, 64, 0), Direction.UP);
        // The trap's block entity is looked up by position and cast; the trap is itself the trust
        // host.
        trust((CamoTrapBlockEntity) world.level.m_7702_(from));
        ItemStack card = new ItemStack(ModItems.MEMORY_CARD);

        world.click(world.player, card, from, true);
        world.click(world.player, card, to, false);
        // For traps only trust is checked, carried between two traps the same way as between
        // bases.
        assertTrue(((CamoTrapBlockEntity) world.level.m_7702_(to)).isTrusted(carol));
    }

    @Test
    void theWandsSpreadSwitchDecidesWhetherAResetReachesConnectedBlocks() {
        world.server.m_6846_().m_5749_(world.player.m_36316_());
        world.player.m_143403_(GameType.CREATIVE);
        // Three hardened blocks in a row at x 1, 2 and 3, each touching the next, so a spreading
        // reset can walk from b to c.
        BlockPos a = world.place(ModItems.HARDENED.get(0), new BlockPos(1, 64, 0), Direction.UP);
        BlockPos b = world.place(ModItems.HARDENED.get(0), new BlockPos(2, 64, 0), Direction.UP);
        BlockPos c = world.place(ModItems.HARDENED.get(0), new BlockPos(3, 64, 0), Direction.UP);
        ItemStack wand = new ItemStack(ModItems.OWNERSHIP_WAND);

        // After this first use in the air spread is off; the second use below turns it on, as its
        // message shows.
        world.useInAir(world.player, wand);
        assertFalse(OwnershipWandItem.isSpreading(wand));
        // With spread off the reset clears only a's owner; b keeps its owner though it touches a.
        world.click(world.player, wand, a, true);
        assertNull(owner(a));
        assertNotNull(owner(b));

        world.useInAir(world.player, wand);
        assertTrue(told("message.omlib.wand.spread_on"));
        // With spread on, resetting b also clears c, which touches it.
        world.click(world.player, wand, b, true);
        assertNull(owner(b));
        assertNull(owner(c));
    }

    private void trust(TrustHost host) {
        host.getTrustManager().addTrustedPlayer(PlayerAdapter.info(world.player), PlayerAdapter.identity(carol));
    }

    /**
     * The tests only check this for null, so the owner's type does not matter here.
     */
    private Object owner(BlockPos pos) {
        return ((OwnedBlockEntity) world.level.m_7702_(pos)).getOwner();
    }

    /**
     * A message counts when its text equals the text of a translatable component built from the
     * key.
     */
    private boolean told(String key) {
        return world.player.messages.stream().anyMatch(m -> m.getString().equals(Component.m_237115_(key).getString()));
    }
}
