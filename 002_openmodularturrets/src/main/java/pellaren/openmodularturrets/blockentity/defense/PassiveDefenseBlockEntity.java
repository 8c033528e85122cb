/*
 * Block entity for passive defense blocks that stores only owner/security data, all of it handled
 * by OwnedBlockEntity under the OWNED type with the mod's ownership settings.
 */
package pellaren.openmodularturrets.blockentity.defense;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.omlib.blockentity.OwnedBlockEntity;
import pellaren.openmodularturrets.registry.ModBlockEntities;
import pellaren.openmodularturrets.security.OMTOwnershipSettings;

/**
 * Bare-bones {@link OwnedBlockEntity} for passive defense blocks that only
 * need owner/security storage.
 */
public class PassiveDefenseBlockEntity extends OwnedBlockEntity {
    public PassiveDefenseBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.OWNED, pos, state, OMTOwnershipSettings.INSTANCE);
    }
}
