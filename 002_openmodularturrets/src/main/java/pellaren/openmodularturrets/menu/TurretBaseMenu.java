/*
 * Menu for a turret base: the player inventory, a 3x3 ammo grid, and up to four module slots that
 * exist only when TurretBaseInventory.isSlotUsable allows them at the base's tier. Since module
 * slots may be skipped, baseSlotStart and baseSlotEnd record the real menu index range. The server
 * factory syncs energy, capacity and bonus stacks from the block entity. The client factory builds
 * a local TurretBaseInventory whose capacity follows the synced bonus stacks.
 */
package pellaren.openmodularturrets.menu;

import java.util.function.LongSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import pellaren.omlib.menu.LargeStackMenu;
import pellaren.omlib.menu.LargeStackSlot;
import pellaren.omlib.menu.LongContainerData;
import pellaren.omlib.security.PlayerAdapter;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.core.storage.SlotCapacity;
import pellaren.openmodularturrets.inventory.TurretBaseInventory;
import pellaren.openmodularturrets.item.AddonItem;
import pellaren.openmodularturrets.item.TurretBaseUpgradeItem;
import pellaren.openmodularturrets.registry.ModMenus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TurretBaseMenu extends LargeStackMenu {
    /**
     * Squared distance, a reach of 8 from Vec3.m_82512_(pos).
     */
    private static final double MAX_DISTANCE_SQR = 64.0D;
    private static final int DATA_ENERGY = 0;
    private static final int DATA_CAPACITY = 1;
    private static final int DATA_BONUS_STACKS = 2;
    private static final int DATA_VALUES = 3;
    private final BlockPos pos;
    private final int tier;
    @Nullable
    private final TurretBaseBlockEntity base;
    private final ContainerData data;
    /**
     * Menu index range [baseSlotStart, baseSlotEnd) covering the ammo and module slots, set during
     * construction.
     */
    private final int baseSlotStart;
    private final int baseSlotEnd;

    public static TurretBaseMenu client(final int containerId, final Inventory playerInventory, final BlockPos pos) {
        // Tier picks which module slots are built, so it must match the server's for menu indices
        // to agree; 1 is used when no TurretBaseBlockEntity is found at pos.
        final int tier = playerInventory.f_35978_.m_9236_()
                .m_7702_(pos) instanceof final TurretBaseBlockEntity base ? base.getTier() : 1;
        final ContainerData data = new SimpleContainerData(LongContainerData.size(DATA_VALUES));
        // No-op change callback and a check that accepts every player.
        final TurretBaseInventory container = new TurretBaseInventory(() -> {
        }, player -> true,
                () -> new SlotCapacity((int) LongContainerData.read(data, DATA_BONUS_STACKS)));
        return new TurretBaseMenu(containerId, playerInventory, pos, tier, null, container, data);
    }

    public static TurretBaseMenu server(final int containerId, final Inventory playerInventory,
                                        final TurretBaseBlockEntity base) {
        // Supplier order must follow DATA_ENERGY, DATA_CAPACITY, DATA_BONUS_STACKS.
        return new TurretBaseMenu(containerId, playerInventory, base.m_58899_(), base.getTier(), base,
                base.getInventory(), new LongContainerData(new LongSupplier[]{
                base.getLogic().getEnergy()::getAmount,
                base.getLogic().getEnergy()::getCapacity,
                () -> base.getSlotCapacity().bonusStacks()}));
    }

    private TurretBaseMenu(final int containerId, final Inventory playerInventory, final BlockPos pos,
                           final int tier, @Nullable final TurretBaseBlockEntity base, final Container container,
                           final ContainerData data) {
        super(ModMenus.TURRET_BASE, containerId);
        this.pos = pos;
        this.tier = tier;
        this.base = base;
        this.data = data;

        for (int x = 0; x < 9; x++) {
            m_38897_(new Slot(playerInventory, x, 8 + x * 18, 142));
        }
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                m_38897_(new Slot(playerInventory, 9 + x + y * 9, 8 + x * 18, 84 + y * 18));
            }
        }
        // Taken from the live slot count rather than a constant; ammo slot x 2, y 1 maps to
        // container index AMMO_START + 5 at 44, 35.
        baseSlotStart = f_38839_.size();
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                m_38897_(new AmmoSlot(container, TurretBaseInventory.AMMO_START + x + y * 3, 8 + x * 18, 17 + y * 18));
            }
        }
        // Container indices 9-12 are the module positions; a skipped one shifts later menu indices
        // down by one.
        addIfUsable(container, 9, 72, 18);
        addIfUsable(container, 10, 92, 18);
        addIfUsable(container, 11, 72, 52);
        addIfUsable(container, 12, 92, 52);
        baseSlotEnd = f_38839_.size();
        m_38884_(data);
    }

    private void addIfUsable(final Container container, final int index, final int x, final int y) {
        if (TurretBaseInventory.isSlotUsable(index, tier)) {
            m_38897_(new BaseSlot(container, index, x, y));
        }
    }

    public BlockPos getPos() {
        return pos;
    }

    public int getTier() {
        return tier;
    }

    /**
     * Built from synced data on each call, so it works on the client, where base is null.
     */
    public SlotCapacity getSlotCapacity() {
        return new SlotCapacity((int) LongContainerData.read(data, DATA_BONUS_STACKS));
    }

    public long getEnergy() {
        return LongContainerData.read(data, DATA_ENERGY);
    }

    public long getCapacity() {
        return LongContainerData.read(data, DATA_CAPACITY);
    }

    /**
     * From player slots, AddonItem and TurretBaseUpgradeItem stacks go to the module range
     * starting at baseSlotStart + AMMO_COUNT, and others to the ammo range. From base slots,
     * stacks return to 0 up to baseSlotStart. Returns empty if nothing moved, otherwise the copy
     * taken first.
     */
    @Override
    public @NotNull ItemStack m_7648_(final Player player, final int index) {
        final Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        final ItemStack stack = slot.m_7993_();
        final ItemStack original = stack.m_41777_();
        if (index < baseSlotStart) {
            final boolean module = stack.m_41720_() instanceof AddonItem
                    || stack.m_41720_() instanceof TurretBaseUpgradeItem;
            // This split assumes AMMO_COUNT equals the nine ammo slots added in the constructor.
            final int start = module ? baseSlotStart + TurretBaseInventory.AMMO_COUNT : baseSlotStart;
            final int end = module ? baseSlotEnd : baseSlotStart + TurretBaseInventory.AMMO_COUNT;
            if (!moveToBaseSlots(stack, start, end)) {
                return ItemStack.f_41583_;
            }
        } else if (!m_38903_(stack, 0, baseSlotStart, false)) {
            return ItemStack.f_41583_;
        }
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return stack.m_41613_() == original.m_41613_() ? ItemStack.f_41583_ : original;
    }

    /**
     * Makes two passes over [start, end): first over slots where m_6657_() is true, then over
     * those where it is false, offering the stack through m_150659_ until it is empty. A stack
     * thus reaches an occupied slot before an empty one. Returns true if any items moved.
     */
    private boolean moveToBaseSlots(final ItemStack stack, final int start, final int end) {
        final int count = stack.m_41613_();
        for (final boolean emptySlots : new boolean[]{false, true}) {
            for (int i = start; i < end && !stack.m_41619_(); i++) {
                final Slot slot = f_38839_.get(i);
                if (slot.m_6657_() != emptySlots) {
                    slot.m_150659_(stack);
                }
            }
        }
        return stack.m_41613_() != count;
    }

    @Override
    public boolean m_6875_(final Player player) {
        if (base == null) {
            return true;
        }
        // Beyond liveness and range, the trust manager must let this player open the GUI.
        return !base.m_58901_() && player.m_20238_(Vec3.m_82512_(pos)) < MAX_DISTANCE_SQR
                && base.getTrustManager().canOpenGui(PlayerAdapter.info(player));
    }

    /**
     * Module slot: placement and the per-stack limit defer to TurretBaseInventory by m_150661_(),
     * and the limit is the smaller of the default and that rule.
     */
    private static class BaseSlot extends Slot {
        BaseSlot(final Container container, final int index, final int x, final int y) {
            super(container, index, x, y);
        }

        @Override
        public boolean m_5857_(final ItemStack stack) {
            return TurretBaseInventory.mayPlace(m_150661_(), stack);
        }

        @Override
        public int m_5866_(final ItemStack stack) {
            return Math.min(super.m_5866_(stack), TurretBaseInventory.getBaseSlotLimit(m_150661_(), stack));
        }
    }

    /**
     * Ammo slot keeps LargeStackSlot's capacity and shares BaseSlot's placement rule, with no
     * extra limit.
     */
    private static class AmmoSlot extends LargeStackSlot {
        AmmoSlot(final Container container, final int index, final int x, final int y) {
            super(container, index, x, y);
        }

        @Override
        public boolean m_5857_(final ItemStack stack) {
            return TurretBaseInventory.mayPlace(m_150661_(), stack);
        }
    }
}
