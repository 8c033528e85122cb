/*
 * Sets up the client side of Jade for turret blocks. It registers three line providers that format
 * server data through the shared provider classes, and a ray-trace callback that swaps a
 * camouflaged block for its disguise. A tooltip-collected callback then drops Jade's item storage
 * row from turret and turret base tooltips.
 */
package pellaren.openmodularturrets.client.compat.jade;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import pellaren.omlib.camo.CamoHost;
import pellaren.openmodularturrets.block.base.TurretBaseBlock;
import pellaren.openmodularturrets.block.defense.DefenseFenceBlock;
import pellaren.openmodularturrets.block.defense.DefenseWallBlock;
import pellaren.openmodularturrets.block.defense.HardenedBlock;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.turret.TurretBlockEntity;
import pellaren.openmodularturrets.compat.jade.OwnedBlockJadeProvider;
import pellaren.openmodularturrets.compat.jade.TurretBaseJadeProvider;
import pellaren.openmodularturrets.compat.jade.TurretJadeProvider;

import snownee.jade.api.Accessor;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.Identifiers;

/**
 * Jade's client half: tooltip rows for OMT blocks, camouflage disguising and hiding the item storage
 * row.
 */
public class OMTJadeClientPlugin implements IWailaPlugin {

  /**
   * Jade's shared id for its item storage row, the key that hideItemStorage removes.
   */
  private static final ResourceLocation ITEM_STORAGE = Identifiers.UNIVERSAL_ITEM_STORAGE;

  @Override
  public void registerClient(IWailaClientRegistration registration) {
    JadeLinesComponent turretBase = new JadeLinesComponent(TurretBaseJadeProvider.UID,
        accessor -> TurretBaseJadeProvider.lines(accessor.getServerData()));
    // Turret lines also depend on the CONCEALED property, which is read from the block state the
    // client holds rather than from server data.
    JadeLinesComponent turret = new JadeLinesComponent(TurretJadeProvider.UID,
        accessor -> TurretJadeProvider.lines(accessor.getServerData(),
            accessor.getBlockState().m_61143_(TurretBlock.CONCEALED)));
    JadeLinesComponent owned = new JadeLinesComponent(OwnedBlockJadeProvider.UID,
        accessor -> OwnedBlockJadeProvider.lines(accessor.getServerData()));

    registration.registerBlockComponent(turretBase, TurretBaseBlock.class);
    registration.registerBlockComponent(turret, TurretBlock.class);
    // One shared owned-block provider is registered for each of the three defense block classes.
    for (Class<? extends net.minecraft.world.level.block.Block> block : new Class[]{
        HardenedBlock.class, DefenseWallBlock.class, DefenseFenceBlock.class}) {
      registration.registerBlockComponent(owned, block);
    }

    // A camouflaged block is shown as its disguise to players who can't see through it.
    registration.addRayTraceCallback((hit, accessor, original) -> disguised(registration, accessor));

    // Turrets and turret bases hide Jade's item storage row.
    registration.addTooltipCollectedCallback((tooltip, accessor) -> hideItemStorage(tooltip, accessor));
  }

  /**
   * Returns the accessor unchanged unless all of these hold: it is a block accessor, its entity is
   * a CamoHost, camo is enabled, the camo state is non-null, and the player can't see through it.
   * Otherwise it builds a copy that reports the camo state, no block entity and an item of the
   * camo's block.
   */
  private static Accessor<?> disguised(IWailaClientRegistration registration, Accessor<?> accessor) {
    if (!(accessor instanceof BlockAccessor block)
        || !(block.getBlockEntity() instanceof CamoHost host)
        || !host.isCamoEnabled() || host.getCamo() == null
        || host.canSeeThroughCamo(block.getPlayer())) {
      return accessor;
    }
    // The camo state with no block entity, so providers for the real block have nothing to show.
    return registration.blockAccessor()
        .from(block)
        .blockState(host.getCamo())
        .blockEntity((BlockEntity) null)
        .fakeBlock(new ItemStack(host.getCamo().m_60734_()))
        .build();
  }

  /**
   * Only block accessors whose entity is a turret base or a turret lose the row; every other block
   * keeps it.
   */
  private static void hideItemStorage(ITooltip tooltip, Accessor<?> accessor) {
    if (accessor instanceof BlockAccessor block
        && (block.getBlockEntity() instanceof TurretBaseBlockEntity
            || block.getBlockEntity() instanceof TurretBlockEntity)) {
      tooltip.remove(ITEM_STORAGE);
    }
  }
}
