/*
 * Runs a turret base in the world by building its inventory, an ammo-slot view of that inventory
 * and a TurretBaseLogic in the constructor, then driving the logic from server ticks and world
 * events. On the server, each tick first makes sure the six neighbouring blocks have been scanned
 * and then advances the logic with the level's game time. Neighbour changes push the redstone
 * signal and a fresh scan into the logic, and inventory edits mark the entity changed and notify
 * the logic. The logic reports back through onLogicChanged, which either syncs to clients or only
 * marks the entity for saving.
 */
package pellaren.openmodularturrets.blockentity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Clearable;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.omlib.blockentity.TransferHost;
import pellaren.omlib.camo.CamoData;
import pellaren.omlib.camo.CamoHost;
import pellaren.omlib.camo.DisguiseRules;
import pellaren.omlib.compat.CompatBlockEntity;
import pellaren.omlib.compat.VersionCompat;
import pellaren.omlib.compat.nbt.NbtCompat;
import pellaren.omlib.core.camo.CamoLight;
import pellaren.omlib.core.energy.EnergyAccess;
import pellaren.omlib.core.security.TrustManager;
import pellaren.omlib.core.world.Face;
import pellaren.omlib.inventory.ItemAccess;
import pellaren.omlib.security.LevelSecurityEnvironment;
import pellaren.omlib.security.OwnershipSettings;
import pellaren.omlib.security.PlayerAdapter;
import pellaren.omlib.security.SecurityNbt;
import pellaren.omlib.security.TrustHost;
import pellaren.openmodularturrets.block.base.TurretBaseBlock;
import pellaren.openmodularturrets.block.misc.InventoryExpanderBlock;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.blockentity.base.BlockEntityBaseWorld;
import pellaren.openmodularturrets.blockentity.base.TurretBaseNbt;
import pellaren.openmodularturrets.camo.CamoLightProperties;
import pellaren.openmodularturrets.camo.CamoRules;
import pellaren.openmodularturrets.config.ConfigLogicSettings;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.camo.CamoPermissions;
import pellaren.openmodularturrets.core.storage.SlotCapacity;
import pellaren.openmodularturrets.core.world.Neighbour;
import pellaren.openmodularturrets.inventory.TurretBaseInventory;
import pellaren.openmodularturrets.network.BasePacketHandler;
import pellaren.openmodularturrets.registry.ModBlockEntities;
import pellaren.openmodularturrets.security.OMTOwnershipSettings;

import org.jetbrains.annotations.Nullable;

/**
 * The world view is owned by {@link BlockEntityBaseWorld} and the ticking algorithm by
 * {@link TurretBaseLogic}; this entity only wires them together, persists them and exposes
 * its inventory, energy, camo and trust capabilities.
 */
public class TurretBaseBlockEntity extends CompatBlockEntity implements CamoHost, TrustHost, TransferHost, Clearable {

    private final TurretBaseInventory inventory;
    /**
     * Covers only the ammo slot range starting at AMMO_START; the two predicates accept every
     * stack and reject every stack respectively.
     */
    private final ItemAccess ammoAccess;

    private final TurretBaseLogic logic;

    /**
     * Starts false, so the first server tick after creation or loading runs a full scan before the
     * logic ticks.
     */
    private boolean neighboursScanned;

    /**
     * Stored under the "Camo" key; its predicate accepts every block state.
     */
    private final CamoData camoData = new CamoData("Camo", state -> true);

    public TurretBaseBlockEntity(final BlockPos pos, final BlockState state) {
        super(ModBlockEntities.TURRET_BASE, pos, state);

        // The slot-capacity supplier reads logic, which is assigned further down, so it gives a
        // usable result only once the constructor has finished.
        inventory = new TurretBaseInventory(this::onInventoryChanged,
                player -> Container.m_272074_(this, player), this::getSlotCapacity);
        ammoAccess = new ItemAccess(inventory, TurretBaseInventory.AMMO_START, TurretBaseInventory.AMMO_COUNT,
                stack -> true, stack -> false);

        // Precondition: the state's block must be a TurretBaseBlock, otherwise this cast throws a
        // ClassCastException.
        final int tier = ((TurretBaseBlock) state.m_60734_()).getTier();
        // Both the security environment and the world view receive the level as a method reference
        // rather than a value, because a block entity has no level yet while it is being
        // constructed.
        logic = new TurretBaseLogic(tier,
                ConfigLogicSettings.INSTANCE,
                new LevelSecurityEnvironment(this::m_58904_, OMTOwnershipSettings.INSTANCE),
                new BlockEntityBaseWorld(this::m_58904_, pos, inventory),
                new Random(),
                this::onLogicChanged);
    }

    public static void serverTick(final Level level, final BlockPos pos, final BlockState state,
            final TurretBaseBlockEntity base) {
        // Scanning before ticking means the logic never runs a tick without a complete neighbour
        // map.
        if (!base.neighboursScanned) {
            base.refreshNeighbours();
        }
        // The logic is given the level's absolute game time rather than a tick delta.
        base.logic.tick(level.m_46467_());
    }

    public void onNeighbourChanged() {
        // Only the server updates the logic; on the client this method does nothing.
        if (f_58857_ != null && !f_58857_.m_5776_()) {
            // The redstone state is pushed before the rescan, so the logic already knows it when
            // it receives the new neighbours.
            logic.setRedstone(f_58857_.m_276867_(f_58858_));
            refreshNeighbours();
        }
    }

    private void onInventoryChanged() {
        // Marks the entity changed on both sides, but only the server forwards the change to the
        // logic.
        m_6596_();
        if (f_58857_ != null && !f_58857_.m_5776_()) {
            logic.onInventoryChanged();
        }
    }

    /**
     * Gathers the turrets attached to this base and the expanders plugged into it. Idempotent,
     * so running it repeatedly costs nothing but a few block-state reads.
     */
    private void refreshNeighbours() {
        if (f_58857_ == null) {
            return;
        }
        final Map<Face, Neighbour> scanned = new EnumMap<>(Face.class);
        for (final Direction direction : Direction.values()) {
            final BlockPos pos = f_58858_.m_121945_(direction);
            // An unloaded neighbour cannot be read reliably; the scan is retried next tick instead.
            if (!f_58857_.m_46749_(pos)) {
                // A single unloaded side aborts the whole scan and marks it undone, so the tick
                // retries it and the logic never receives a partial neighbour map.
                neighboursScanned = false;
                return;
            }
            // Sides that hold neither a matching turret nor an expander are left out of the map
            // instead of being stored as empty entries.
            scanNeighbour(pos, direction).ifPresent(neighbour -> scanned.put(toFace(direction), neighbour));
        }
        logic.updateNeighbours(scanned);
        neighboursScanned = true;
    }

    private Optional<Neighbour> scanNeighbour(final BlockPos pos, final Direction direction) {
        // On a non-server level every side reads as empty.
        if (!(f_58857_ instanceof ServerLevel)) {
            return Optional.empty();
        }
        final BlockState state = f_58857_.m_8055_(pos);
        // A turret counts only when its FACING equals the direction from the base to the turret.
        // For example, a turret one block east of the base must face east, because its own base
        // sits opposite that direction, to the west.
        if (state.m_60734_() instanceof TurretBlock turret && state.m_61143_(TurretBlock.FACING) == direction) {
            return Optional.of(new Neighbour.Turret(turret.getTurretType()));
        }
        // Expanders count no matter how they are oriented, and their plate tiers are read from the
        // block state.
        if (state.m_60734_() instanceof InventoryExpanderBlock) {
            return Optional.of(new Neighbour.Expanders(InventoryExpanderBlock.plateTiers(state)));
        }
        return Optional.empty();
    }

    /** Maps a direction to the face of the same name. */
    private static Face toFace(final Direction direction) {
        return Face.valueOf(direction.name());
    }

    private void onLogicChanged(final boolean clientRelevant) {
        // Changes that matter to clients send a sync; other changes are only saved.
        if (clientRelevant) {
            syncToClient();
        } else {
            m_6596_();
        }
    }

    public TurretBaseLogic getLogic() {
        return logic;
    }

    public int getTier() {
        return logic.getTier();
    }

    public SlotCapacity getSlotCapacity() {
        return logic.getSlotCapacity();
    }

    public OwnershipSettings ownershipSettings() {
        return OMTOwnershipSettings.INSTANCE;
    }

    @Override
    public TrustManager getTrustManager() {
        return logic.getTrustManager();
    }

    @Override
    public TurretBaseInventory getInventory() {
        return inventory;
    }

    @Override
    public void m_6211_() {
        inventory.m_6211_();
    }

    @Override
    protected void onBlockRemoved(final Level level) {
        // Drops every item in the inventory at the base's position when the block is removed.
        Containers.m_19002_(level, f_58858_, inventory);
    }

    @Override
    public ItemAccess getItemAccess(@Nullable final Direction side) {
        // Every side, including a null side, gets the same ammo-only view.
        return ammoAccess;
    }

    @Override
    public EnergyAccess getEnergyAccess(@Nullable final Direction side) {
        // Energy comes straight from the logic and is the same for every side.
        return logic.getEnergy();
    }

    @Override
    public boolean hasParentMenu() {
        return true;
    }

    @Override
    public void openParentMenu(final ServerPlayer player) {
        BasePacketHandler.openMenu(player, this);
    }

    @Override
    public @Nullable BlockState getCamo() {
        return camoData.get();
    }

    @Override
    public void setCamo(@Nullable final BlockState camo) {
        // A sync is sent only when set reports that the camo actually changed.
        if (camoData.set(camo)) {
            syncToClient();
        }
    }

    @Override
    public DisguiseRules disguiseRules() {
        return CamoRules.RULES;
    }

    @Override
    public boolean isCamoEnabled() {
        return OMTConfig.get().bases.allowBaseCamo;
    }

    @Override
    public boolean supportsLight() {
        // The block decides whether this base can emit camo light
        return m_58900_().m_60734_() instanceof TurretBaseBlock base && base.supportsLight();
    }

    @Override
    public CamoLight getLight() {
        return CamoLightProperties.read(m_58900_());
    }

    @Override
    public void setLight(final CamoLight light) {
        if (f_58857_ != null && supportsLight()) {
            CamoLightProperties.apply(f_58857_, f_58858_, light);
        }
    }

    @Override
    public boolean canSeeThroughCamo(final Player player) {
        // Seeing through the camo uses the same permission as opening the GUI.
        return getTrustManager().canOpenGui(PlayerAdapter.info(player));
    }

    @Override
    public boolean canSetCamo(final Player player) {
        return CamoPermissions.canSetDisguise(getTrustManager(), PlayerAdapter.info(player));
    }

    @Override
    public boolean canChangeLight(final Player player) {
        return CamoPermissions.canChangeLight(getTrustManager(), PlayerAdapter.info(player));
    }

    @Override
    protected @Nullable Object renderData() {
        // When the config disables base camo, renderers receive null even if camo data is stored.
        return isCamoEnabled() ? camoData.get() : null;
    }

    @Override
    protected void readData(final CompoundTag tag, final HolderLookup.Provider registries) {
        // Trust data is loaded before the logic state, and items are loaded last.
        SecurityNbt.load(getTrustManager(), tag);
        logic.loadState(TurretBaseNbt.load(tag));
        // The block is remeshed only when reading the tag changed the camo.
        if (camoData.read(tag)) {
            remesh();
        }
        // A missing inventory list leaves the current items untouched
        if (NbtCompat.hasList(tag, "Items")) {
            inventory.getItems().clear();
            VersionCompat.loadItems(tag, inventory.getItems(), registries);
        }
    }

    @Override
    protected void writeData(final CompoundTag tag, final HolderLookup.Provider registries) {
        // Saved data is the client payload plus the items, so the items themselves never go into
        // the client sync tag.
        writeClientData(tag, registries);
        VersionCompat.saveItems(tag, inventory.getItems(), registries);
    }

    @Override
    protected void writeClientData(final CompoundTag tag, final HolderLookup.Provider registries) {
        SecurityNbt.save(getTrustManager(), tag);
        TurretBaseNbt.save(logic.getState(), tag);
        camoData.write(tag);
    }

}
