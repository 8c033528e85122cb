/*
 * Checks a turret base's server-side jobs, one world per test. Each test builds its own test world
 * and places blocks either through the world's player or straight into the level. It then ticks
 * the world and reads back owners, targets, sounds, damage sources, dropped items and stored
 * energy. The claiming test shows ownership spreading only through a group of touching blocks, and
 * the generator test shows fuel beside a base becoming energy in the base's store.
 */
package pellaren.openmodularturrets.blockentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

import pellaren.omlib.core.world.Face;
import pellaren.omlib.security.OwnedHost;
import pellaren.openmodularturrets.TestWorld;
import pellaren.openmodularturrets.blockentity.misc.GeneratorBlockEntity;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.registry.ModDamageTypes;
import pellaren.openmodularturrets.registry.ModItems;
import pellaren.openmodularturrets.registry.ModSounds;

class TurretBaseJobsTest {

    @Test
    void aBasePlacedByAPlayerIsOwnedByThem() {
        TestWorld world = new TestWorld();
        BlockPos pos = world.place(ModItems.TURRET_BASE_TIER_ONE, TestWorld.GROUND, Direction.UP);
        // Placing the base records the placing player's UUID as the owner in the base's trust
        // manager.
        assertEquals(world.player.m_20148_(), world.base(pos).getTrustManager().getOwner().uuid());
    }

    @Test
    void aTurretOnItsBaseFindsAimsAtAndKillsAMobPlayingItsLaunchSoundWithAWordedDeathMessage() {
        TestWorld world = new TestWorld();
        BlockPos pos = world.place(ModItems.TURRET_BASE_TIER_TWO, TestWorld.GROUND, Direction.UP);
        world.base(pos).getInventory().m_6836_(11, new ItemStack(ModItems.UPGRADE_CREATIVE));
        world.place(ModItems.TURRETS.get(TurretType.MACHINE_GUN_TURRET), pos, Direction.UP);
        Zombie zombie = world.spawn(EntityType.ZOMBIE, 4.5, 65, 0.5);

        // Waits up to 200 ticks for the first hit, seen as health below its maximum. Then the
        // base's up-facing target must be this zombie, and the machine gun's launch sound must
        // have been played.
        assertTrue(world.tickUntil(200, () -> zombie.m_21223_() < zombie.m_21233_()));
        assertEquals(zombie.m_19879_(), world.base(pos).getLogic().getTarget(Face.UP).orElseThrow().getId());
        assertTrue(world.level.sounds.contains(ModSounds.MACHINE_GUN_LAUNCH));

        // Allows up to 600 ticks for the kill. The last damage source must be of the bullet type
        // and must produce the worded death message.
        assertTrue(world.tickUntil(600, zombie::m_21224_));
        DamageSource death = zombie.getLastDamageSource();
        assertTrue(death.is(ModDamageTypes.BULLET));
        assertEquals("Zombie was shot by Bullet", death.getLocalizedDeathMessage(zombie).getString());
    }

    @Test
    void aDroppedBaseLeavesItsItemOnTheGround() {
        TestWorld world = new TestWorld();
        BlockPos pos = world.place(ModItems.TURRET_BASE_TIER_ONE, TestWorld.GROUND, Direction.UP);
        world.level.m_46961_(pos, true);
        assertEquals(1, world.dropped(ModItems.TURRET_BASE_TIER_ONE));
    }

    @Test
    void aBareHandClaimsTheConnectedUnownedBlocksOnly() {
        TestWorld world = new TestWorld();
        BlockPos base = TestWorld.GROUND.m_6630_(1);
        // The group sits at x offsets 0, 1 and 2 from the base position. The lone block at -2 is
        // separated from the group by the empty block at -1, so a claim that spreads only through
        // touching blocks cannot reach it.
        List<BlockPos> group = List.of(base, base.m_7918_(1, 0, 0), base.m_7918_(2, 0, 0));
        BlockPos apart = base.m_7918_(-2, 0, 0);
        // These blocks are set straight into the level rather than placed by a player, so none of
        // them gets an owner on placement.
        world.level.m_7731_(group.get(0), ModBlocks.TURRET_BASE_TIER_ONE.m_49966_(), 3);
        world.level.m_7731_(group.get(1), ModBlocks.HARDENED.get(0).m_49966_(), 3);
        world.level.m_7731_(group.get(2), ModBlocks.CAMO_TRAP.m_49966_(), 3);
        world.level.m_7731_(apart, ModBlocks.HARDENED.get(0).m_49966_(), 3);

        // An empty-hand click on the middle block must claim all three blocks of the group, and
        // the chat message reports that count.
        world.click(world.player, ItemStack.f_41583_, group.get(1), false);

        for (BlockPos pos : group) {
            assertEquals(world.player.m_20148_(), ((OwnedHost) world.level.m_7702_(pos)).getOwner().uuid());
        }
        // The separated block is not connected to the clicked group, so its owner stays null.
        assertNull(((OwnedHost) world.level.m_7702_(apart)).getOwner());
        assertEquals("Claimed 3 block(s).", world.player.messages.get(0).getString());
    }

    @Test
    void aFuelledGeneratorBesideABaseFillsItsStore() {
        TestWorld world = new TestWorld();
        BlockPos pos = world.place(ModItems.TURRET_BASE_TIER_ONE, TestWorld.GROUND, Direction.UP);
        BlockPos generator = world.place(ModItems.GENERATOR, TestWorld.GROUND.m_7918_(1, 0, 0), Direction.UP);
        ((GeneratorBlockEntity) world.level.m_7702_(generator)).getFuelContainer().m_6836_(0, new ItemStack(Items.COAL));

        // The generator is placed beside the base and given one coal. Within 20 ticks some energy
        // must reach the base's store.
        assertTrue(world.tickUntil(20, () -> world.base(pos).getLogic().getEnergy().getAmount() > 0));
    }
}
