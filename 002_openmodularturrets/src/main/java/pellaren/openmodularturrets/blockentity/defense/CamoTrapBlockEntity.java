/*
 * Holds a trap's camouflage block state and its owner/trust data, and answers the camo permission
 * and lighting queries for it. Camo changes, and whatever triggers the callback handed to the
 * trust manager, call syncToClient. The three camo permission checks all go through
 * CamoPermissions.canManageTrap with the same trust manager. The light level is not a field here
 * but lives in the block state, read and written through CamoLightProperties. Saved data holds the
 * security data first, then the camo, and the mesh is rebuilt only when a read reports a camo
 * change.
 */
package pellaren.openmodularturrets.blockentity.defense;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.omlib.camo.CamoData;
import pellaren.omlib.camo.CamoHost;
import pellaren.omlib.camo.DisguiseRules;
import pellaren.omlib.compat.CompatBlockEntity;
import pellaren.omlib.core.camo.CamoLight;
import pellaren.omlib.core.security.AccessProfile;
import pellaren.omlib.core.security.TrustManager;
import pellaren.omlib.security.LevelSecurityEnvironment;
import pellaren.omlib.security.OwnershipSettings;
import pellaren.omlib.security.PlayerAdapter;
import pellaren.omlib.security.SecurityNbt;
import pellaren.omlib.security.TrustHost;
import pellaren.openmodularturrets.camo.CamoLightProperties;
import pellaren.openmodularturrets.camo.CamoRules;
import pellaren.openmodularturrets.core.camo.CamoPermissions;
import pellaren.openmodularturrets.registry.ModBlockEntities;
import pellaren.openmodularturrets.security.OMTOwnershipSettings;

import org.jetbrains.annotations.Nullable;

/**
 * Block entity of the camouflage trap: stores its camouflage and its
 * owner/trust security data.
 */
public class CamoTrapBlockEntity extends CompatBlockEntity implements CamoHost, TrustHost {

    // Camouflage slot; any block state is accepted as camouflage.
    private final CamoData camoData = new CamoData("Camo", camo -> true);
    /**
     * Checks go through a level-backed environment with the mod's ownership settings under the
     * TRUSTED_AND_ADMIN profile, and syncToClient is passed in as the trust manager's change
     * callback.
     */
    private final TrustManager trustManager = new TrustManager(
            new LevelSecurityEnvironment(this::m_58904_, OMTOwnershipSettings.INSTANCE),
            this::syncToClient,
            AccessProfile.TRUSTED_AND_ADMIN
    );

    public CamoTrapBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CAMO_TRAP, pos, state);
    }

    // ── TrustHost ────────────────────────────────────────────────────────────

    public OwnershipSettings ownershipSettings() {
        return OMTOwnershipSettings.INSTANCE;
    }

    public TrustManager getTrustManager() {
        return trustManager;
    }

    public boolean isTrusted(Player player) {
        // This check uses PlayerAdapter.identity and isOwnerOrTrusted directly, while the camo
        // checks below pass PlayerAdapter.info to CamoPermissions, so the two can differ.
        return trustManager.isOwnerOrTrusted(PlayerAdapter.identity(player));
    }

    // ── CamoHost ─────────────────────────────────────────────────────────────

    @Override
    @Nullable
    public BlockState getCamo() {
        return camoData.get();
    }

    @Override
    public void setCamo(@Nullable BlockState camo) {
        // A client sync is sent only when camoData.set returns true, so a set that it rejects
        // sends nothing.
        if (camoData.set(camo)) {
            syncToClient();
        }
    }

    public DisguiseRules disguiseRules() {
        return CamoRules.RULES;
    }

    @Override
    public boolean isCamoEnabled() {
        return true;
    }

    @Override
    public boolean supportsLight() {
        return true;
    }

    @Override
    public CamoLight getLight() {
        // The light is derived from the block state each call, so it needs no NBT of its own.
        return CamoLightProperties.read(m_58900_());
    }

    @Override
    public void setLight(CamoLight light) {
        // With no level yet there is no block state to change, so the light change is silently
        // dropped.
        if (f_58857_ != null) {
            CamoLightProperties.apply(f_58857_, f_58858_, light);
        }
    }

    @Override
    public boolean canSeeThroughCamo(Player player) {
        // Seeing through, setting the camo and changing the light all share this one rule, so
        // changing it here alone makes them diverge.
        return CamoPermissions.canManageTrap(trustManager, PlayerAdapter.info(player));
    }

    @Override
    public boolean canSetCamo(Player player) {
        return CamoPermissions.canManageTrap(trustManager, PlayerAdapter.info(player));
    }

    @Override
    public boolean canChangeLight(Player player) {
        return CamoPermissions.canManageTrap(trustManager, PlayerAdapter.info(player));
    }

    // ── CompatBlockEntity lifecycle ──────────────────────────────────────────

    @Nullable
    protected Object renderData() {
        // The renderer's data is the camo state itself, which may be null when no camo is set.
        return camoData.get();
    }

    protected void readData(CompoundTag nbt, HolderLookup.Provider lookup) {
        // Security data is loaded before the camo, and remesh runs only when camoData.read returns
        // true, so an unchanged camo does not rebuild the mesh.
        SecurityNbt.load(trustManager, nbt);
        if (camoData.read(nbt)) {
            remesh();
        }
    }

    protected void writeData(CompoundTag nbt, HolderLookup.Provider lookup) {
        SecurityNbt.save(trustManager, nbt);
        // Writes in the same order readData reads: security first, then the camo.
        camoData.write(nbt);
    }
}
