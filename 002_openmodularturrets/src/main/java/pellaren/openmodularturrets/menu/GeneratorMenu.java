/*
 * Menu for a generator: menu slots 0-35 hold the player inventory, then
 * GeneratorBlockEntity.FUEL_SLOTS large-stack fuel slots, then one upgrade slot, with long values
 * synced through ContainerData. The server factory wires the block entity's own containers and
 * live suppliers. The client factory builds local containers whose fuel capacity is read back from
 * the synced bonus-stacks value. Getters read only the synced data, so they behave the same on
 * both sides.
 */
package pellaren.openmodularturrets.menu;

import java.util.function.LongSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import pellaren.omlib.menu.LargeStackMenu;
import pellaren.omlib.menu.LargeStackSlot;
import pellaren.omlib.menu.LongContainerData;
import pellaren.openmodularturrets.blockentity.misc.GeneratorBlockEntity;
import pellaren.openmodularturrets.core.item.GeneratorUpgradeType;
import pellaren.openmodularturrets.core.storage.SlotCapacity;
import pellaren.openmodularturrets.inventory.FuelContainer;
import pellaren.openmodularturrets.registry.ModMenus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GeneratorMenu extends LargeStackMenu {
    /**
     * Squared distance: 64 allows a reach of 8 from Vec3.m_82512_(pos).
     */
    private static final double MAX_DISTANCE_SQR = 64.0D;
    /**
     * Indices of long values, not raw int slots; LongContainerData.size(DATA_VALUES) gives the int
     * count, and both factories must list values in this order.
     */
    private static final int DATA_ENERGY = 0;
    private static final int DATA_CAPACITY = 1;
    private static final int DATA_BURN_TIME = 2;
    private static final int DATA_BURN_DURATION = 3;
    private static final int DATA_BONUS_STACKS = 4;
    private static final int DATA_VALUES = 5;
    /**
     * FUEL_START, FUEL_END and UPGRADE_SLOT are fixed menu indices that match the slot order built
     * below only while FUEL_SLOTS is 9.
     */
    private static final int FUEL_START = 36;
    private static final int FUEL_END = 45;
    /**
     * Fuel slot i sits at FUEL_X + (i % FUEL_COLUMNS) * 18, FUEL_Y + (i / FUEL_COLUMNS) * 18; slot
     * 4 lands at 26, 35.
     */
    public static final int FUEL_X = 8;
    public static final int FUEL_Y = 17;
    public static final int FUEL_COLUMNS = 3;
    private static final int UPGRADE_SLOT = 45;
    public static final int UPGRADE_X = 90;
    public static final int UPGRADE_Y = 35;
    private final BlockPos pos;
    @Nullable
    private final GeneratorBlockEntity generator;
    private final ContainerData data;

    public static GeneratorMenu client(final int containerId, final Inventory playerInventory, final BlockPos pos) {
        final ContainerData data = new SimpleContainerData(LongContainerData.size(DATA_VALUES));
        final Level level = playerInventory.f_35978_.m_9236_();
        // The capacity supplier re-reads DATA_BONUS_STACKS on each call, so it follows values
        // synced after construction.
        final FuelContainer fuel = new FuelContainer(GeneratorBlockEntity.FUEL_SLOTS, stack -> GeneratorBlockEntity.isFuel(level, stack),
                GeneratorBlockEntity::leavesRemainder,
                () -> new SlotCapacity((int) LongContainerData.read(data, DATA_BONUS_STACKS)));
        // With a null generator, m_6875_ returns true for this menu.
        return new GeneratorMenu(containerId, playerInventory, pos, null, fuel, new SimpleContainer(1), data);
    }

    public static GeneratorMenu server(final int containerId, final Inventory playerInventory,
                                       final GeneratorBlockEntity generator) {
        return new GeneratorMenu(containerId, playerInventory, generator.m_58899_(), generator,
                generator.getFuelContainer(), generator.getUpgradeContainer(), new LongContainerData(new LongSupplier[]{
                generator::getEnergy,
                generator::getCapacity,
                generator::getBurnTime,
                generator::getBurnDuration,
                () -> generator.getSlotCapacity().bonusStacks()}));
    }

    private GeneratorMenu(final int containerId, final Inventory playerInventory, final BlockPos pos,
                          @Nullable final GeneratorBlockEntity generator, final Container fuel, final Container upgrades,
                          final ContainerData data) {
        super(ModMenus.GENERATOR, containerId);
        this.pos = pos;
        this.generator = generator;
        this.data = data;

        final Level level = playerInventory.f_35978_.m_9236_();
        // Hotbar first, so menu slots 0-8 are inventory slots 0-8 at y 142, then three rows for
        // inventory 9-35 starting at y 84.
        for (int x = 0; x < 9; x++) {
            m_38897_(new Slot(playerInventory, x, 8 + x * 18, 142));
        }
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                m_38897_(new Slot(playerInventory, 9 + x + y * 9, 8 + x * 18, 84 + y * 18));
            }
        }
        for (int slot = 0; slot < GeneratorBlockEntity.FUEL_SLOTS; slot++) {
            m_38897_(new LargeStackSlot(fuel, slot, FUEL_X + slot % FUEL_COLUMNS * 18, FUEL_Y + slot / FUEL_COLUMNS * 18) {
                @Override
                public boolean m_5857_(final ItemStack stack) {
                    return GeneratorBlockEntity.isFuel(level, stack);
                }
            });
        }
        m_38897_(new Slot(upgrades, 0, UPGRADE_X, UPGRADE_Y) {
            @Override
            public boolean m_5857_(final ItemStack stack) {
                return GeneratorBlockEntity.isUpgrade(stack);
            }

            // The cap comes from ENERGY_MULTIPLIER whatever upgrade is placed.
            @Override
            public int m_6641_() {
                return GeneratorUpgradeType.ENERGY_MULTIPLIER.maxPerSlot();
            }
        });
        m_38884_(data);
    }

    public BlockPos getPos() {
        return pos;
    }

    public long getEnergy() {
        return LongContainerData.read(data, DATA_ENERGY);
    }

    public long getCapacity() {
        return LongContainerData.read(data, DATA_CAPACITY);
    }

    public float getBurnProgress() {
        final long duration = LongContainerData.read(data, DATA_BURN_DURATION);
        // Zero or negative duration gives 0 instead of dividing; otherwise time over duration is
        // clamped to 1, so 50 of 200 gives 0.25.
        if (duration <= 0L) {
            return 0.0F;
        }
        return Math.min(1.0F, (float) LongContainerData.read(data, DATA_BURN_TIME) / duration);
    }

    /**
     * From player slots, upgrades go to the upgrade slot and fuel to FUEL_START up to FUEL_END,
     * while other items stay put. From generator slots, stacks go back to 0-35. Returns the
     * pre-move copy only if the count changed.
     */
    @Override
    public @NotNull ItemStack m_7648_(final Player player, final int index) {
        final Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        final ItemStack stack = slot.m_7993_();
        final ItemStack original = stack.m_41777_();
        // the player inventory occupies the slots before the fuel slots
        if (index < FUEL_START) {
            if (GeneratorBlockEntity.isUpgrade(stack)) {
                // The upgrade slot decides how many it takes; if it took none, the source slot is
                // left untouched.
                f_38839_.get(UPGRADE_SLOT).m_150659_(stack);
                if (stack.m_41613_() == original.m_41613_()) {
                    return ItemStack.f_41583_;
                }
            } else if (!GeneratorBlockEntity.isFuel(player.m_9236_(), stack)
                    || !m_38903_(stack, FUEL_START, FUEL_END, false)) {
                return ItemStack.f_41583_;
            }
        } else if (!m_38903_(stack, 0, FUEL_START, false)) {
            return ItemStack.f_41583_;
        }
        // An emptied source is set to ItemStack.f_41583_, and a partly moved one gets m_6654_.
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return stack.m_41613_() == original.m_41613_() ? ItemStack.f_41583_ : original;
    }

    @Override
    public boolean m_6875_(final Player player) {
        if (generator == null) {
            return true;
        }
        // Server copies stay valid only while generator.m_58901_() is false and the player is
        // within range.
        return !generator.m_58901_() && player.m_20238_(Vec3.m_82512_(pos)) < MAX_DISTANCE_SQR;
    }
}
