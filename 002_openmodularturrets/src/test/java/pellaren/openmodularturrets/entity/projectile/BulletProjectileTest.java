package pellaren.openmodularturrets.entity.projectile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.TestWorld;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModDamageTypes;
import pellaren.openmodularturrets.registry.ModItems;

/** A turret's bullet kills as the game tells it: by the turret's damage type, with a death message in words. */
class BulletProjectileTest {

    @Test
    void aMachineGunsBulletsKillAMobWithTheBulletDamageTypeAndAWordedDeathMessage() {
        TestWorld world = new TestWorld();
        BlockPos pos = world.place(ModItems.TURRET_BASE_TIER_TWO, TestWorld.GROUND, Direction.UP);
        world.base(pos).getInventory().m_6836_(11, new ItemStack(ModItems.UPGRADE_CREATIVE));
        world.place(ModItems.TURRETS.get(TurretType.MACHINE_GUN_TURRET), pos, Direction.UP);
        Zombie zombie = world.spawn(EntityType.ZOMBIE, 4.5, 65, 0.5);

        assertTrue(world.tickUntil(600, zombie::m_21224_));
        DamageSource death = zombie.getLastDamageSource();
        assertTrue(death.is(ModDamageTypes.BULLET));
        assertEquals("Zombie was shot by Bullet", death.getLocalizedDeathMessage(zombie).getString());
    }
}
