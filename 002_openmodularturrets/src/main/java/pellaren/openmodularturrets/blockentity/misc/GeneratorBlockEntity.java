/*
 * Burns fuel items into energy and pushes that energy into neighbouring blocks on each server
 * tick. Nine fuel slots sit in a FuelContainer whose per-slot capacity comes from the tiers of
 * adjacent Inventory Expander plates, found by a neighbour scan. One upgrade slot holds
 * energy-multiplier upgrades, and its stack count scales output. Each tick runs the first scan if
 * none has finished, then pushes energy, then burns: GeneratorLogic pulls fuel back through
 * consumeFuel and the result sets the block's LIT property. Fuel, upgrades, energy and burn
 * progress are saved, but nothing is sent to the client.
 */
package pellaren.openmodularturrets.blockentity.misc;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Clearable;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.omlib.blockentity.TransferHost;
import pellaren.omlib.compat.CompatBlockEntity;
import pellaren.omlib.compat.VersionCompat;
import pellaren.omlib.compat.nbt.NbtCompat;
import pellaren.omlib.core.energy.EnergyAccess;
import pellaren.omlib.core.energy.EnergyStore;
import pellaren.omlib.inventory.ItemAccess;
import pellaren.omlib.platform.Platform;
import pellaren.openmodularturrets.block.misc.GeneratorBlock;
import pellaren.openmodularturrets.block.misc.InventoryExpanderBlock;
import pellaren.openmodularturrets.config.ConfigLogicSettings;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.generator.GeneratorLogic;
import pellaren.openmodularturrets.core.item.GeneratorUpgradeType;
import pellaren.openmodularturrets.core.storage.SlotCapacity;
import pellaren.openmodularturrets.inventory.FuelContainer;
import pellaren.openmodularturrets.item.GeneratorUpgradeItem;
import pellaren.openmodularturrets.registry.ModBlockEntities;

import org.jetbrains.annotations.Nullable;

/**
 * As a TransferHost it hands out the same energy and item access for every side.
 */
public class GeneratorBlockEntity extends CompatBlockEntity implements TransferHost, Clearable {

    /**
     * This count sizes the container, the fuelSlots list, the automation range and the saved item
     * list, so changing it changes the saved layout.
     */
    public static final int FUEL_SLOTS = 9;

    // Fuel slots accept only fuels; automation may insert fuels and extract
    // anything that is not a fuel. Slot capacity grows with adjacent Inventory
    // Expander plates. The upgrade slot is not exposed to automation.
    private final FuelContainer fuel = new FuelContainer(
            FUEL_SLOTS, stack -> isFuel(m_58904_(), stack), GeneratorBlockEntity::leavesRemainder, this::getSlotCapacity);
    /**
     * Only GeneratorUpgradeItem stacks fit, and the stack limit is the ENERGY_MULTIPLIER per-slot
     * maximum whatever the upgrade type.
     */
    private final SimpleContainer upgrades = new SimpleContainer(1) {
        public boolean m_7013_(int slot, ItemStack stack) {
            return isUpgrade(stack);
        }

        public int m_6893_() {
            return GeneratorUpgradeType.ENERGY_MULTIPLIER.maxPerSlot();
        }
    };

    /**
     * Built in the constructor from config, so a config change reaches a store only when a new
     * block entity is constructed.
     */
    private final EnergyStore energy;
    // Results of the last adjacency scan; null until the first one completes.
    @Nullable
    private List<Integer> expanderTiers;
    private final GeneratorLogic logic = new GeneratorLogic();
    /**
     * Each slot index becomes a FuelSlot whose call consumes from that slot, so GeneratorLogic can
     * pull fuel without knowing the container.
     */
    private final List<GeneratorLogic.FuelSlot> fuelSlots = IntStream.range(0, FUEL_SLOTS)
            .mapToObj(slot -> (GeneratorLogic.FuelSlot) () -> consumeFuel(slot))
            .toList();
    /**
     * Automation covers slots 0 to FUEL_SLOTS-1: it may insert only fuel and extract only
     * non-fuel, so remainder items can be taken out while unburnt fuel stays.
     */
    private final ItemAccess itemAccess = new ItemAccess(fuel, 0, FUEL_SLOTS,
            stack -> isFuel(m_58904_(), stack), stack -> !isFuel(m_58904_(), stack));

    public GeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GENERATOR, pos, state);
        var config = OMTConfig.get().miscellaneous;
        energy = new EnergyStore(config.generatorCapacity, 0L, config.generatorMaxOutput, this::m_6596_);
        // Both containers report changes through m_6596_, so item changes are saved as well.
        fuel.m_19164_(container -> m_6596_());
        upgrades.m_19164_(container -> m_6596_());
    }

    public static boolean isUpgrade(ItemStack stack) {
        return stack.m_41720_() instanceof GeneratorUpgradeItem;
    }

    public static boolean isFuel(@Nullable Level level, ItemStack stack) {
        // A null level means nothing counts as fuel, which both container filters and consumeFuel
        // depend on.
        return level != null && Platform.fuel().burnTime(level, stack) > 0;
    }

    /** Whether burning the item leaves a remainder item behind. */
    public static boolean leavesRemainder(ItemStack stack) {
        return !Platform.fuel().remainder(stack).m_41619_();
    }

    public FuelContainer getFuelContainer() {
        return fuel;
    }

    public SimpleContainer getUpgradeContainer() {
        return upgrades;
    }

    public void m_6211_() {
        fuel.m_6211_();
        upgrades.m_6211_();
    }

    protected void onBlockRemoved(Level level) {
        // Both containers drop their contents at this block's position.
        Containers.m_19002_(level, f_58858_, fuel);
        Containers.m_19002_(level, f_58858_, upgrades);
    }

    public SlotCapacity getSlotCapacity() {
        var tiers = expanderTiers;
        // A null list (no finished scan) and an empty one (no plates) both give the base capacity.
        if (tiers == null || tiers.isEmpty()) {
            return SlotCapacity.NONE;
        }
        return SlotCapacity.of(tiers, ConfigLogicSettings.INSTANCE::expanderStacks);
    }

    /**
     * Rescans the neighbouring blocks for Inventory Expander plates; server
     * side only.
     */
    public void onNeighbourChanged() {
        // Returns early with no level or when m_5776_ is true, so only the server-side entity
        // rescans.
        if (f_58857_ == null || f_58857_.m_5776_()) {
            return;
        }
        scanExpanders(f_58857_);
    }

    private void scanExpanders(Level level) {
        var tiers = new ArrayList<Integer>();
        for (var direction : Direction.values()) {
            var neighbourPos = f_58858_.m_121945_(direction);
            // One unloaded neighbour abandons the whole scan; if no scan has ever finished,
            // expanderTiers stays null and serverTick retries every tick until all six neighbours
            // are loaded.
            if (!level.m_46749_(neighbourPos)) {
                return; // neighbour not loaded; keep the previous result
            }
            tiers.addAll(InventoryExpanderBlock.plateTiers(level.m_8055_(neighbourPos)));
        }
        // plateTiers may add several tiers for one neighbour, and the copy cannot be changed by
        // later scans.
        expanderTiers = List.copyOf(tiers);
    }

    public int getMultiplierUpgrades() {
        var stack = upgrades.m_8020_(0);
        // The stack count is the upgrade count, so 3 multiplier items give 3, and any other
        // upgrade type gives 0.
        return stack.m_41720_() instanceof GeneratorUpgradeItem upgrade
                && upgrade.getUpgradeType() == GeneratorUpgradeType.ENERGY_MULTIPLIER
                ? stack.m_41613_() : 0;
    }

    public EnergyAccess getEnergyAccess(@Nullable Direction side) {
        return energy; // the generator exports energy on every side
    }

    public ItemAccess getItemAccess(@Nullable Direction side) {
        return itemAccess;
    }

    public long getEnergy() {
        return energy.getAmount();
    }

    public long getCapacity() {
        return energy.getCapacity();
    }

    public int getBurnTime() {
        return logic.getBurnTime();
    }

    public int getBurnDuration() {
        return logic.getBurnDuration();
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, GeneratorBlockEntity generator) {
        // No completed scan yet: pick up adjacent expanders.
        if (generator.expanderTiers == null) {
            generator.scanExpanders(level);
        }
        // Energy is pushed before burning, so energy made this tick leaves on the next tick.
        generator.pushEnergy(level, pos);
        boolean lit = generator.burn();
        // The block state is rewritten with flag 3 only when LIT actually changes.
        if (state.m_61143_(GeneratorBlock.LIT) != lit) {
            level.m_7731_(pos, state.m_61124_(GeneratorBlock.LIT, lit), 3);
        }
    }

    /** Runs the fuel state machine in the energy store's free space. */
    private boolean burn() {
        var produced = logic.burn(energy.getFreeSpace(),
                OMTConfig.get().miscellaneous.generatorEnergyPerTick,
                GeneratorLogic.multiplier(getMultiplierUpgrades()), fuelSlots);
        // An empty result means nothing was produced this tick, so the generator reports unlit and
        // skips marking itself changed.
        if (produced.isEmpty()) {
            return false;
        }
        energy.generate(produced.getAsLong());
        m_6596_();
        return true;
    }

    /**
     * Consumes one item from the fuel slot and returns its burn time, or 0 if
     * it is not a fuel. Once the stack is used up, its remainder item takes
     * the slot.
     */
    private int consumeFuel(int slot) {
        // The stack is changed in place, so shrinking it edits the slot's contents directly.
        var stack = fuel.m_8020_(slot);
        if (f_58857_ == null) {
            return 0;
        }
        int burnTime = Platform.fuel().burnTime(f_58857_, stack);
        if (burnTime <= 0) {
            return 0;
        }
        // The remainder is fetched before shrinking, while the stack still holds the item; a stack
        // of 1 with a remainder then puts that remainder in the slot.
        var remainder = Platform.fuel().remainder(stack);
        stack.m_41774_(1);
        if (stack.m_41619_() && !remainder.m_41619_()) {
            fuel.m_6836_(slot, remainder);
        } else {
            // Otherwise the container is marked changed by hand, because the in-place shrink does
            // not notify its listener.
            fuel.m_6596_();
        }
        return burnTime;
    }

    private void pushEnergy(Level level, BlockPos pos) {
        // One per-tick budget of max extract is shared by all six sides: with 1000 and the first
        // side taking 600, the rest share 400, and the loop stops once the budget or the stored
        // energy reaches zero.
        long budget = energy.getMaxExtract();
        for (var direction : Direction.values()) {
            if (budget <= 0 || energy.getAmount() <= 0) {
                return;
            }
            budget -= Platform.energy().pushToBlock(level, pos.m_121945_(direction), direction.m_122424_(),
                    energy, budget);
        }
    }

    protected void readData(CompoundTag nbt, HolderLookup.Provider lookup) {
        // Items are loaded into a temporary list and then set slot by slot through the container,
        // which also fires its listener.
        var fuelItems = NonNullList.m_122780_(FUEL_SLOTS, ItemStack.f_41583_);
        VersionCompat.loadItems(nbt, fuelItems, lookup);
        for (int slot = 0; slot < FUEL_SLOTS; slot++) {
            fuel.m_6836_(slot, fuelItems.get(slot));
        }
        var upgradeItems = NonNullList.m_122780_(1, ItemStack.f_41583_);
        VersionCompat.loadItems(NbtCompat.getCompound(nbt, "Upgrades"), upgradeItems, lookup);
        upgrades.m_6836_(0, upgradeItems.get(0));
        // The saved amount is clamped to the current capacity so a smaller configured capacity
        // cannot overfill the store; a missing tag loads as 0.
        energy.setAmountUnchecked(Math.min(energy.getCapacity(), NbtCompat.getLong(nbt, "Energy", 0L)));
        logic.load(NbtCompat.getInt(nbt, "BurnTime", 0), NbtCompat.getInt(nbt, "BurnDuration", 0));
    }

    protected void writeData(CompoundTag nbt, HolderLookup.Provider lookup) {
        var fuelItems = NonNullList.m_122780_(FUEL_SLOTS, ItemStack.f_41583_);
        for (int slot = 0; slot < FUEL_SLOTS; slot++) {
            fuelItems.set(slot, fuel.m_8020_(slot));
        }
        VersionCompat.saveItems(nbt, fuelItems, lookup);
        var upgradeTag = new CompoundTag();
        // The upgrade item goes in its own Upgrades tag so its item list does not collide with the
        // fuel list saved on the root tag.
        VersionCompat.saveItems(upgradeTag, NonNullList.m_122783_(ItemStack.f_41583_,
                upgrades.m_8020_(0)), lookup);
        nbt.m_128365_("Upgrades", upgradeTag);
        nbt.m_128356_("Energy", energy.getAmount());
        nbt.m_128405_("BurnTime", logic.getBurnTime());
        nbt.m_128405_("BurnDuration", logic.getBurnDuration());
    }

    /**
     * Left empty so no client data is written; the lit state reaches clients through the block
     * state instead.
     */
    protected void writeClientData(CompoundTag nbt, HolderLookup.Provider lookup) {
        // Nothing is sent to the client.
    }
}
