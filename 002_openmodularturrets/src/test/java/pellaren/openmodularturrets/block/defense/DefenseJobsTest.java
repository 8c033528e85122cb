/*
 * Checks Alice's passive defences, each in a fresh world. A fence hurts a mob standing in it while
 * sparing Alice, and hardened blocks and walls survive an explosion that removes the cobblestone
 * ground. Sneak right-click pickup works only for the owner, and a camo trap's collision depends
 * on who stands on it. Alice places every block through TestWorld, and the outcomes are read back
 * from block states, health values and chat messages.
 */
package pellaren.openmodularturrets.block.defense;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.shapes.CollisionContext;
import org.junit.jupiter.api.Test;

import pellaren.omlib.security.PlayerAdapter;
import pellaren.openmodularturrets.TestWorld;
import pellaren.openmodularturrets.blockentity.defense.CamoTrapBlockEntity;
import pellaren.openmodularturrets.registry.ModItems;

/** Alice's passive defences: fences, walls and hardened blocks, and the camo trap. */
class DefenseJobsTest {
    private final TestWorld world = new TestWorld();

    @Test
    void aFenceHurtsAMobInsideItButNotItsOwner() {
        // The fence goes on top of (2,64,0), so it occupies (2,65,0), the block the zombie and
        // Alice are both put into next.
        BlockPos fence = world.place(ModItems.FENCES.get(0), new BlockPos(2, 64, 0), Direction.UP);
        Zombie zombie = world.spawn(EntityType.ZOMBIE, 2.5, 65, 0.5);
        world.player.m_6021_(2.5, 65, 0.5);
        // Because the condition is never true, tickUntil runs all 5 ticks.
        world.tickUntil(5, () -> false);
        assertTrue(zombie.m_21223_() < zombie.m_21233_());
        // Alice's health must still be at its maximum.
        assertEquals(world.player.m_21233_(), world.player.m_21223_());
        // The fence must still be in place after hurting the zombie.
        assertTrue(world.level.m_8055_(fence).m_60713_(ModItems.FENCES.get(0).m_40614_()));
    }

    @Test
    void hardenedBlocksAndWallsOutlastABlastThatTakesCobblestone() {
        BlockPos hardened = world.place(ModItems.HARDENED.get(1), new BlockPos(1, 64, 0), Direction.UP);
        BlockPos wall = world.place(ModItems.WALLS.get(1), new BlockPos(-1, 64, 0), Direction.UP);
        // A sourceless explosion of power 3.0 with TNT interaction, centred just above the ground
        // block at the origin.
        world.level.m_254877_(null, null, null, 0.5, 65.5, 0.5, 3.0F, false, Level.ExplosionInteraction.TNT);
        // The cobblestone under the blast must be gone, while the hardened block at (1,65,0) and
        // the wall at (-1,65,0) both remain.
        assertTrue(world.level.m_8055_(TestWorld.GROUND).m_60795_());
        assertFalse(world.level.m_8055_(hardened).m_60795_());
        assertFalse(world.level.m_8055_(wall).m_60795_());
    }

    @Test
    void onlyTheOwnerPicksADefenceBlockUpOthersAreToldSo() {
        BlockPos pos = world.place(ModItems.HARDENED.get(0), TestWorld.GROUND, Direction.UP);
        ServerPlayer bob = world.join("Bob");
        // Bob sneak-clicks with an empty hand; he only gets the not-owner message, and the block
        // stays.
        world.click(bob, ItemStack.f_41583_, pos, true);
        assertTrue(told(bob, "message.openmodularturrets.not_owner"));
        assertFalse(world.level.m_8055_(pos).m_60795_());
        // The same sneaking click by Alice removes the block and drops exactly one item of it.
        world.click(world.player, ItemStack.f_41583_, pos, true);
        assertTrue(world.level.m_8055_(pos).m_60795_());
        assertEquals(1, world.dropped(ModItems.HARDENED.get(0)));
    }

    @Test
    void aCamoTrapHoldsUpItsOwnerAndTrustedPlayersAndLetsOthersFall() {
        BlockPos pos = world.place(ModItems.CAMO_TRAP, TestWorld.GROUND, Direction.UP);
        ServerPlayer bob = world.join("Bob");
        ServerPlayer carol = world.join("Carol");
        ((CamoTrapBlockEntity) world.level.m_7702_(pos)).getTrustManager()
                .addTrustedPlayer(PlayerAdapter.info(world.player), PlayerAdapter.identity(carol));
        // Carol was just made trusted through Alice, while Bob is neither the placer nor trusted.
        assertTrue(holds(pos, world.player));
        assertTrue(holds(pos, carol));
        assertFalse(holds(pos, bob));
    }

    /**
     * A player is held up when the trap's collision shape, computed for that player's collision
     * context, is not reported empty by m_83281_.
     */
    private boolean holds(BlockPos pos, ServerPlayer who) {
        return !world.level.m_8055_(pos).getCollisionShape(world.level, pos, CollisionContext.m_82750_(who)).m_83281_();
    }

    private static boolean told(ServerPlayer who, String key) {
        // Compares rendered text, so the sent message must read the same as the plain translatable
        // component of the key, with no arguments.
        return who.messages.stream().anyMatch(m -> m.getString().equals(Component.m_237115_(key).getString()));
    }
}
