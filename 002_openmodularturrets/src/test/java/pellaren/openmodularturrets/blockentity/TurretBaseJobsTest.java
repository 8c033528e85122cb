package pellaren.openmodularturrets.blockentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

import pellaren.omlib.core.world.Face;
import pellaren.openmodularturrets.TestWorld;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModItems;

class TurretBaseJobsTest {

    @Test
    void aBasePlacedByAPlayerIsOwnedByThem() {
        TestWorld world = new TestWorld();
        BlockPos pos = world.place(ModItems.TURRET_BASE_TIER_ONE, TestWorld.GROUND, Direction.UP);
        assertEquals(world.player.m_20148_(), world.base(pos).getTrustManager().getOwner().uuid());
    }

    @Test
    void aTurretOnItsBaseFindsAimsAtAndHurtsAMob() {
        TestWorld world = new TestWorld();
        BlockPos pos = world.place(ModItems.TURRET_BASE_TIER_TWO, TestWorld.GROUND, Direction.UP);
        world.base(pos).getInventory().m_6836_(11, new ItemStack(ModItems.UPGRADE_CREATIVE));
        world.place(ModItems.TURRETS.get(TurretType.MACHINE_GUN_TURRET), pos, Direction.UP);
        Zombie zombie = world.spawn(EntityType.ZOMBIE, 4.5, 65, 0.5);

        assertTrue(world.tickUntil(200, () -> zombie.m_21223_() < zombie.m_21233_()));
        assertEquals(zombie.m_19879_(), world.base(pos).getLogic().getTarget(Face.UP).orElseThrow().getId());
    }

    @Test
    void aDroppedBaseLeavesItsItemOnTheGround() {
        TestWorld world = new TestWorld();
        BlockPos pos = world.place(ModItems.TURRET_BASE_TIER_ONE, TestWorld.GROUND, Direction.UP);
        world.level.m_46961_(pos, true);
        assertEquals(1, world.dropped(ModItems.TURRET_BASE_TIER_ONE));
    }
}
