package pellaren.openmodularturrets.turret;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import pellaren.omlib.core.world.Face;
import pellaren.openmodularturrets.TestWorld;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModItems;

/** Each turret type, on a base of its tier with the creative upgrade, finds a zombie and hits it with its weapon. */
class TurretTypesTest {
    /**
     * Damage is seen as health below the maximum.
     */
    private static final Predicate<Zombie> HURT = z -> z.m_21223_() < z.m_21233_();

    /** The machine gun's run is TurretBaseJobsTest's; the melee turret strikes only next to its base. */
    static Stream<Arguments> types() {
        return Stream.of(
                row(TurretType.DISPOSABLE_TURRET, 4.5, HURT),
                row(TurretType.POTATO_CANNON_TURRET, 4.5, HURT),
                row(TurretType.CROSSBOW_TURRET, 4.5, HURT),
                row(TurretType.MELEE_TURRET, 1.5, HURT),
                row(TurretType.INCENDIARY_TURRET, 4.5, HURT.and(z -> z.m_6060_())),
                row(TurretType.GRENADE_TURRET, 4.5, HURT),
                row(TurretType.SLOWING_TURRET, 4.5, z -> z.m_21023_(MobEffects.f_19597_)),
                row(TurretType.ROCKET_TURRET, 4.5, HURT),
                // Pulled onto the block in front of the turret, which stands on the base at y 65.
                row(TurretType.TELEPORTER_TURRET, 4.5, z -> z.m_20186_() == 67),
                row(TurretType.ARC_TURRET, 4.5, HURT),
                row(TurretType.LASER_TURRET, 4.5, HURT),
                row(TurretType.RAILGUN_TURRET, 4.5, HURT),
                row(TurretType.PLASMA_TURRET, 4.5, HURT));
    }

    private static Arguments row(TurretType type, double x, Predicate<Zombie> hit) {
        return Arguments.of(type, x, hit);
    }

    @ParameterizedTest
    @MethodSource("types")
    void findsAndHitsAZombie(TurretType type, double x, Predicate<Zombie> hit) {
        TestWorld world = new TestWorld();
        // Tier one has no upgrade slot, so its turrets stand on tier two.
        Item baseItem = List.of(ModItems.TURRET_BASE_TIER_TWO, ModItems.TURRET_BASE_TIER_TWO, ModItems.TURRET_BASE_TIER_THREE,
                ModItems.TURRET_BASE_TIER_FOUR, ModItems.TURRET_BASE_TIER_FIVE).get(type.getRequiredBaseTier() - 1);
        BlockPos pos = world.place(baseItem, TestWorld.GROUND, Direction.UP);
        // The turret gets no energy or ammo, so the creative upgrade in slot 11 carries every
        // shot.
        world.base(pos).getInventory().m_6836_(11, new ItemStack(ModItems.UPGRADE_CREATIVE));
        world.place(ModItems.TURRETS.get(type), pos, Direction.UP);
        Zombie zombie = world.spawn(EntityType.ZOMBIE, x, 65, 0.5);

        // The top face's target is matched by entity id, so finding it proves this zombie was
        // chosen.
        assertTrue(world.tickUntil(40, () -> world.base(pos).getLogic().getTarget(Face.UP)
                .filter(t -> t.getId() == zombie.m_19879_()).isPresent()));
        // 200 ticks leaves room for slow projectiles and for effects that take a while to appear.
        assertTrue(world.tickUntil(200, () -> hit.test(zombie)));
    }
}
