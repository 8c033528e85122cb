/*
 * Drives a guarded base in a test world. JUnit builds a new instance for each test, so every test
 * gets a fresh world with a tier-two base on the ground, and the constructor hands that base the
 * creative upgrade. Each test then puts one turret on top, spawns a mob or joins a player near it,
 * and ticks the world until a condition holds. The checks read the base's kill counters, the
 * warning chat messages each player received, and the concealed property of the turret's block
 * state.
 */
package pellaren.openmodularturrets.blockentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.TestWorld;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModItems;

/** An armed tier-two base of Alice's (creative upgrade) with one turret on top, guarding against mobs and Bob. */
class GuardJobsTest {
    private final TestWorld world = new TestWorld();
    private final BlockPos base = world.place(ModItems.TURRET_BASE_TIER_TWO, TestWorld.GROUND, Direction.UP);
    private final TurretBaseLogic logic = world.base(base).getLogic();

    GuardJobsTest() {
        // Runs after the field initializers, so the base already exists; every test starts from an
        // upgraded base with no turret.
        world.base(base).getInventory().m_6836_(11, new ItemStack(ModItems.UPGRADE_CREATIVE));
    }

    @Test
    void theBaseCountsItsKillsAndItsPlayerKills() {
        logic.setTargetPlayers(true);
        world.place(ModItems.TURRETS.get(TurretType.MELEE_TURRET), base, Direction.UP);
        Zombie zombie = world.spawn(EntityType.ZOMBIE, 1.5, 65, 0.5);
        ServerPlayer bob = world.join("Bob");
        bob.m_6021_(-0.5, 65, 0.5);
        // The zombie stands one block east and the player one block west of the base; both must
        // fall within 600 ticks. That makes two kills, one of them a player.
        assertTrue(world.tickUntil(600, () -> !zombie.m_6084_() && !bob.m_6084_()));
        assertEquals(2, logic.getKills());
        assertEquals(1, logic.getPlayerKills());
    }

    @Test
    void untrustedPlayersNearAnArmedBaseAreWarnedOnce() {
        logic.setTargetPlayers(true);
        world.place(ModItems.TURRETS.get(TurretType.POTATO_CANNON_TURRET), base, Direction.UP);
        ServerPlayer bob = world.join("Bob");
        bob.m_6021_(0.5, 65, 13.5);
        // The first 40 ticks pass unchecked. The warning must then arrive within 40 more ticks,
        // and 100 further ticks must not repeat it. The world's own player owns the base and must
        // get no warning.
        world.tickUntil(40, () -> false);
        assertTrue(world.tickUntil(40, () -> warnings(bob) == 1));
        world.tickUntil(100, () -> false);
        assertEquals(1, warnings(bob));
        assertEquals(0, warnings(world.player));
    }

    @Test
    void withAConcealerTurretsRetractWhileIdleAndDeployForATarget() {
        world.base(base).getInventory().m_6836_(9, new ItemStack(ModItems.ADDON_CONCEALER));
        BlockPos turret = world.place(ModItems.TURRETS.get(TurretType.MACHINE_GUN_TURRET), base, Direction.UP);
        // With a concealer in the base and no target, the turret's block must turn concealed
        // within 100 ticks. A zombie four blocks east must then make it deploy again within
        // another 100.
        assertTrue(world.tickUntil(100, () -> concealed(turret)));
        world.spawn(EntityType.ZOMBIE, 4.5, 65, 0.5);
        assertTrue(world.tickUntil(100, () -> !concealed(turret)));
    }

    private boolean concealed(BlockPos turret) {
        return world.level.m_8055_(turret).m_61143_(TurretBlock.CONCEALED);
    }

    private static long warnings(ServerPlayer who) {
        String warning = Component.m_237115_("message.openmodularturrets.turret_warning").getString();
        // Only messages whose text equals the translated warning are counted, so other chat sent
        // to the same player does not affect the result.
        return who.messages.stream().filter(m -> m.getString().equals(warning)).count();
    }
}
