package pellaren.openmodularturrets.entity.projectile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
    void aTurretKillDropsLootOnlyWithTheFakeDropsAddon() {
        assertEquals(1, lootOfTurretKill(true));
        assertEquals(0, lootOfTurretKill(false));
    }

    @Test
    void aPlayerKilledByANoLootTurretShotStillDrops() {
        TestWorld world = new TestWorld();
        ServerPlayer victim = world.join("Bob");
        victim.m_150109_().m_36054_(new ItemStack(Items.COAL, 3));
        TurretDamage.hurt(world.level, victim, ModDamageTypes.BULLET, 100.0F, null, null, -1);
        assertEquals(3, world.dropped(Items.COAL));
    }

    /** A melee turret kills a zombie next to it; returns the rotten flesh it left. */
    private static int lootOfTurretKill(boolean fakeDrops) {
        TestWorld world = new TestWorld();
        BlockPos pos = world.place(ModItems.TURRET_BASE_TIER_TWO, TestWorld.GROUND, Direction.UP);
        world.base(pos).getInventory().m_6836_(11, new ItemStack(ModItems.UPGRADE_CREATIVE));
        if (fakeDrops) {
            world.base(pos).getInventory().m_6836_(9, new ItemStack(ModItems.ADDON_FAKE_DROPS));
        }
        world.place(ModItems.TURRETS.get(TurretType.MELEE_TURRET), pos, Direction.UP);
        Zombie zombie = world.spawn(EntityType.ZOMBIE, 1.5, 65, 0.5);
        assertTrue(world.tickUntil(400, () -> !zombie.m_6084_()));
        return world.dropped(Items.ROTTEN_FLESH);
    }
}
