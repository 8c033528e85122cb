/*
 * Checks the machines Alice places beside her tier-one base: the lever that feeds it energy and
 * the expander plates that raise its ammo slot limit. Each test gets its own world and base,
 * placed on top of the ground block, so the base sits at (0,65,0).
 */
package pellaren.openmodularturrets.block.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.TestWorld;
import pellaren.openmodularturrets.inventory.TurretBaseInventory;
import pellaren.openmodularturrets.registry.ModItems;

/** What Alice puts beside her tier-one base: the lever and inventory expander plates. */
class MachineJobsTest {
    private final TestWorld world = new TestWorld();
    /**
     * Field initialisers run in order, so this must come after world, which place needs.
     */
    private final BlockPos base = world.place(ModItems.TURRET_BASE_TIER_ONE, TestWorld.GROUND, Direction.UP);

    @Test
    void eachFullTurnOfTheLeverFeedsTheBaseOnce() {
        // The lever sits at (1,65,0), right beside the base.
        BlockPos lever = world.place(ModItems.LEVER, new BlockPos(1, 64, 0), Direction.UP);
        world.click(world.player, ItemStack.f_41583_, lever, false);
        world.click(world.player, ItemStack.f_41583_, lever, false);
        // Two clicks in the same tick add 50 in all.
        assertEquals(50, energy());
        // After 12 ticks, a single further click brings the total to 100.
        world.tickUntil(12, () -> false);
        world.click(world.player, ItemStack.f_41583_, lever, false);
        assertEquals(100, energy());
    }

    @Test
    void eachExpanderPlateAddsTheBasesAmmoStacksAgain() {
        ItemStack bullets = new ItemStack(ModItems.AMMO_BULLET);
        TurretBaseInventory inventory = world.base(base).getInventory();
        int plain = inventory.getSlotLimit(0, bullets);
        // The first plate goes on the base's east face at (1,65,0) and the second on that plate's
        // east face at (2,65,0), so the plates chain. The limit grows by one plain limit per
        // plate.
        BlockPos plate = world.place(ModItems.INVENTORY_EXPANDERS.get(0), base, Direction.EAST);
        assertEquals(2 * plain, inventory.getSlotLimit(0, bullets));
        world.place(ModItems.INVENTORY_EXPANDERS.get(0), plate, Direction.EAST);
        assertEquals(3 * plain, inventory.getSlotLimit(0, bullets));
    }

    /**
     * Reads the stored energy amount of the base placed for this test.
     */
    private long energy() {
        return world.base(base).getLogic().getEnergy().getAmount();
    }
}
