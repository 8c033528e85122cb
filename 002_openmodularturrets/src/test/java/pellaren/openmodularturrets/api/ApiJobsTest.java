/*
 * Drives the public API from a fresh TestWorld per test, the way an add-on would. It checks that
 * the TestAddon plugin's flamer turret got its block, item, config entry and ammo, and that the
 * lookups return both built-in and plugin entries. It also checks that damage dealt through the
 * API counts toward the base's kills, and that a registered ray listener receives the laser's
 * rays. Each test places bases and turrets with TestWorld's sneaking placement, then runs server
 * ticks until an expected effect appears or a tick limit runs out.
 */
package pellaren.openmodularturrets.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.TestWorld;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.turret.RayShotCallback;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.registry.ModDamageTypes;
import pellaren.openmodularturrets.registry.ModItems;

/** The API as an add-on uses it: a plugin's turret ({@link TestAddon}), the lookups, turret damage and ray listeners. */
class ApiJobsTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own server and
     * level and sees nothing placed by another test.
     */
    private final TestWorld world = new TestWorld();

    @Test
    void anAddonPluginsTurretGetsItsBlockItemAndConfigAndFiresItsOwnAmmo() {
        // The block and the item are both registered under the add-on's own namespace, not the
        // main mod's.
        assertEquals("omtaddon:flamer_turret", BuiltInRegistries.f_256975_.m_7981_(OMTApi.block(TestAddon.FLAMER)).toString());
        assertEquals("omtaddon:flamer_turret", BuiltInRegistries.f_257033_.m_7981_(OMTApi.item(TestAddon.FLAMER)).toString());
        // This matches the 6 passed first to TurretStats.builder in TestAddon.
        assertEquals(6, OMTConfig.get().turrets.get(TestAddon.FLAMER).baseRange);
        // The second plugin has only a private constructor, and it must have been run as well.
        assertTrue(TestAddon.PrivatePlugin.registered);

        BlockPos pos = world.place(ModItems.TURRET_BASE_TIER_ONE, TestWorld.GROUND, Direction.UP);
        TurretBaseBlockEntity base = world.base(pos);
        base.getLogic().getEnergy().generate(5000);
        base.getInventory().m_6836_(0, new ItemStack(Items.COAL, 4));
        world.place(OMTApi.item(TestAddon.FLAMER), pos, Direction.UP);
        // The zombie stands three blocks east of the base at (0,65,0), inside the range of 6.
        Zombie zombie = world.spawn(EntityType.ZOMBIE, 3.5, 65, 0.5);

        // Four coal went in, and by the time m_6060_ holds on the zombie exactly one has been
        // taken, leaving 3.
        assertTrue(world.tickUntil(100, zombie::m_6060_));
        assertEquals(3, base.getInventory().m_8020_(0).m_41613_());
    }

    @Test
    void lookupsFindEveryTurretAndAmmoAndTurretDamageIsCreditedToTheBase() {
        // A fixed count of turret types, so adding or removing one changes it.
        assertEquals(15, OMTApi.turrets().size());
        assertSame(ModBlocks.TURRETS.get(TurretType.LASER_TURRET), OMTApi.block(TurretType.LASER_TURRET));
        assertTrue(OMTApi.ammo(AmmoType.BULLET).orElseThrow().matches(new ItemStack(ModItems.AMMO_BULLET)));
        // The plugin's coal ammo is found by the same lookup as the built-in bullet.
        assertTrue(OMTApi.ammo(TestAddon.COAL).orElseThrow().matches(new ItemStack(Items.COAL)));

        TurretBaseBlockEntity base = world.base(world.place(ModItems.TURRET_BASE_TIER_ONE, TestWorld.GROUND, Direction.UP));
        Zombie zombie = world.spawn(EntityType.ZOMBIE, 3.5, 65, 0.5);
        // The base may damage the zombie but not the player who placed it.
        assertTrue(OMTApi.canDamage(base, zombie));
        assertFalse(OMTApi.canDamage(base, world.player));
        // The 5 damage only wounds the zombie, and the following 100 kills it, which must then
        // show as one kill on the base.
        OMTApi.hurt(base, zombie, ModDamageTypes.BULLET, 5.0F, null);
        assertTrue(zombie.m_21223_() < zombie.m_21233_());
        OMTApi.hurt(base, zombie, ModDamageTypes.BULLET, 100.0F, null);
        assertEquals(1, base.getLogic().getKills());
    }

    @Test
    void aRayShotListenerHearsEachRayOfALaser() {
        // Collects each ray's hit entity, or null for a ray that missed.
        List<Entity> heard = new CopyOnWriteArrayList<>();
        BlockPos pos = world.place(ModItems.TURRET_BASE_TIER_FIVE, TestWorld.GROUND, Direction.UP);
        // Powers the tier-five base with a creative upgrade in slot 11, rather than by generating
        // energy as the first test does.
        world.base(pos).getInventory().m_6836_(11, new ItemStack(ModItems.UPGRADE_CREATIVE));
        BlockPos laser = world.place(ModItems.TURRETS.get(TurretType.LASER_TURRET), pos, Direction.UP);
        // The listener is registered through a static call with no tie to this base, so it
        // compares each turret's m_58899_() with the laser's position and ignores rays from any
        // other turret.
        RayShotCallback.register((turret, start, end, hit) -> {
            if (turret.m_58899_().equals(laser)) heard.add(hit);
        });
        Zombie zombie = world.spawn(EntityType.ZOMBIE, 4.5, 65, 0.5);

        // A ray may miss by its random spread: the listener then hears it with no entity hit.
        assertTrue(world.tickUntil(60, () -> heard.contains(zombie)));
        // Every recorded ray either missed or hit the zombie, and none hit anything else.
        assertTrue(heard.stream().allMatch(hit -> hit == null || hit == zombie));
        assertTrue(zombie.m_21223_() < zombie.m_21233_());
    }
}
