/*
 * Checks that loot from turret kills depends on how many fake-drops addons the base holds, and
 * that a player killed by a turret shot still drops their inventory. lootOfTurretKill builds a
 * tier-two base and puts a melee turret on it. It spawns zombies beside the base, waits until all
 * are dead and counts the rotten flesh on the ground.
 */
package pellaren.openmodularturrets.entity.projectile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.TestWorld;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModDamageTypes;
import pellaren.openmodularturrets.registry.ModItems;

class TurretLootTest {

    @Test
    void aTurretKillDropsLootOnlyWithTheFakeDropsAddonAndMoreWithMoreOfThem() {
        // With no addon one kill drops nothing; with one addon eight zombies drop eight flesh in
        // total.
        assertEquals(0, lootOfTurretKill(0, 1));
        assertEquals(8, lootOfTurretKill(1, 8));
        // Four addons give looting 3: eight kills all without a bonus has a chance of (1/6)^8.
        assertTrue(lootOfTurretKill(4, 8) > 8);
    }

    @Test
    void aPlayerKilledByANoLootTurretShotStillDrops() {
        TestWorld world = new TestWorld();
        ServerPlayer victim = world.join("Bob");
        victim.m_150109_().m_36054_(new ItemStack(Items.COAL, 3));
        // 100 damage kills the player outright, and the three coal land on the ground, so a turret
        // shot does not stop a player's own drops.
        TurretDamage.hurt(world.level, victim, ModDamageTypes.BULLET, 100.0F, null, null, -1);
        assertEquals(3, world.dropped(Items.COAL));
    }

    /** A melee turret whose base holds that many fake-drops addons kills zombies next to it; returns the rotten flesh left. */
    private static int lootOfTurretKill(int fakeDrops, int zombies) {
        TestWorld world = new TestWorld();
        BlockPos pos = world.place(ModItems.TURRET_BASE_TIER_TWO, TestWorld.GROUND, Direction.UP);
        // The creative upgrade goes in slot 11 and the addons in slot 9; with fakeDrops 0 the
        // stack is empty.
        world.base(pos).getInventory().m_6836_(11, new ItemStack(ModItems.UPGRADE_CREATIVE));
        world.base(pos).getInventory().m_6836_(9, new ItemStack(ModItems.ADDON_FAKE_DROPS, fakeDrops));
        world.place(ModItems.TURRETS.get(TurretType.MELEE_TURRET), pos, Direction.UP);
        // An x of 1.5 puts each zombie on the block beside the base, the only place the melee
        // turret reaches.
        List<Zombie> spawned = IntStream.range(0, zombies).mapToObj(i -> world.spawn(EntityType.ZOMBIE, 1.5, 65, 0.5)).toList();
        // 400 ticks is an upper bound; the test fails if any zombie is still alive by then.
        assertTrue(world.tickUntil(400, () -> spawned.stream().noneMatch(Zombie::m_6084_)));
        return world.dropped(Items.ROTTEN_FLESH);
    }
}
