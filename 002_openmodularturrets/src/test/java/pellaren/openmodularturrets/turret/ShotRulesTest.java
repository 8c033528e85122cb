/*
 * Checks how a turret base spends cooldown, energy and ammo per shot, and whom it refuses to
 * shoot. armed places a base of the given tier with a turret on top and inserts energy through the
 * base's north face. Each test then adds ammo or the creative upgrade, spawns a zombie or players
 * a few blocks away and ticks the world. Shots are observed through the ammo count and stored
 * energy that the base's logic reports.
 */
package pellaren.openmodularturrets.turret;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

import pellaren.omlib.security.PlayerAdapter;
import pellaren.openmodularturrets.TestWorld;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModItems;

/** The rules every shot keeps: cooldown, energy and ammo per shot, and no shot at the owner or trusted players. */
class ShotRulesTest {
    /**
     * JUnit builds a new instance per test, so energy, ammo and entities never carry over between
     * tests.
     */
    private final TestWorld world = new TestWorld();

    /** A base of that tier with the turret on top, charged with that much energy through its side. */
    private TurretBaseBlockEntity armed(Item tier, TurretType type, long energy) {
        BlockPos pos = world.place(tier, TestWorld.GROUND, Direction.UP);
        world.place(ModItems.TURRETS.get(type), pos, Direction.UP);
        // Energy goes in through the north side of the base, while the turret sits on its top
        // face.
        world.base(pos).getEnergyAccess(Direction.NORTH).insert(energy, false);
        return world.base(pos);
    }

    @Test
    void theNextShotWaitsOutTheCooldown() {
        TurretBaseBlockEntity base = armed(ModItems.TURRET_BASE_TIER_TWO, TurretType.MACHINE_GUN_TURRET, 250);
        // Slot 0 holds the ammo; 64 rounds is far more than the two shots this test waits for.
        base.getInventory().m_6836_(0, new ItemStack(ModItems.AMMO_BULLET, 64));
        TurretBaseLogic logic = base.getLogic();
        world.spawn(EntityType.ZOMBIE, 4.5, 65, 0.5);
        // Waits for the first shot, which leaves 63 rounds.
        assertTrue(world.tickUntil(40, () -> logic.countAmmo(AmmoType.BULLET) == 63));
        // The next four ticks fire nothing and the fifth fires again, so on this base the machine
        // gun waits until the fifth tick after a shot.
        world.tickUntil(4, () -> false);
        assertEquals(63, logic.countAmmo(AmmoType.BULLET));
        world.tickUntil(1, () -> false);
        assertEquals(62, logic.countAmmo(AmmoType.BULLET));
    }

    @Test
    void eachShotSpendsItsEnergyAndNoneFiresWithoutEnough() {
        TurretBaseLogic logic = armed(ModItems.TURRET_BASE_TIER_FIVE, TurretType.LASER_TURRET, 650).getLogic();
        Zombie zombie = world.spawn(EntityType.ZOMBIE, 4.5, 65, 0.5);
        // After 100 ticks 50 of the 650 remain, so firing stopped with energy left over, and the
        // hurt zombie shows the shots hit.
        world.tickUntil(100, () -> false);
        assertEquals(50, logic.getEnergy().getAmount());
        assertTrue(zombie.m_21223_() < zombie.m_21233_());
    }

    @Test
    void eachShotSpendsOneRoundAndNoneFiresWithoutAmmo() {
        TurretBaseBlockEntity base = armed(ModItems.TURRET_BASE_TIER_TWO, TurretType.MACHINE_GUN_TURRET, 250);
        // Three rounds against 250 energy, so the ammo runs out before the energy does.
        base.getInventory().m_6836_(0, new ItemStack(ModItems.AMMO_BULLET, 3));
        TurretBaseLogic logic = base.getLogic();
        world.spawn(EntityType.ZOMBIE, 4.5, 65, 0.5);
        world.tickUntil(100, () -> false);
        assertEquals(0, logic.countAmmo(AmmoType.BULLET));
        // Each of the three shots takes 40 energy, so 250 - 3 * 40 = 130 remains, and nothing more
        // is spent once the rounds are gone.
        assertEquals(250 - 3 * 40, logic.getEnergy().getAmount());
    }

    @Test
    void theOwnerAndTrustedPlayersAreNeverShotButOthersAre() {
        // No energy is inserted; with the creative upgrade in slot 11 the turret still fires, as
        // Carol's death shows.
        TurretBaseBlockEntity base = armed(ModItems.TURRET_BASE_TIER_TWO, TurretType.MACHINE_GUN_TURRET, 0);
        base.getInventory().m_6836_(11, new ItemStack(ModItems.UPGRADE_CREATIVE));
        TurretBaseLogic logic = base.getLogic();
        // Player targeting is switched on, so only the owner and trust rules keep world.player and
        // Bob from being shot.
        logic.setTargetPlayers(true);
        ServerPlayer bob = world.join("Bob");
        ServerPlayer carol = world.join("Carol");
        // The owner, world.player, makes Bob trusted, while Carol stays untrusted.
        logic.getTrustManager().addTrustedPlayer(PlayerAdapter.info(world.player), PlayerAdapter.identity(bob));
        // Bob and Carol stand on opposite sides of the base.
        bob.m_6021_(-3.5, 65, 0.5);
        carol.m_6021_(4.5, 65, 0.5);
        assertTrue(world.tickUntil(300, () -> !carol.m_6084_()));
        // Forty more ticks after Carol's death give the turret time to pick another player; the
        // owner and Bob must still be at full health.
        world.tickUntil(40, () -> false);
        assertEquals(world.player.m_21233_(), world.player.m_21223_());
        assertEquals(bob.m_21233_(), bob.m_21223_());
    }
}
