/*
 * A bars-shaped passive defense block that damages entities touching it unless they are a player
 * who owns it, with breaking speed and blast resistance taken from its tier's configuration
 * through PassiveDefense. A PassiveDefenseBlockEntity at the position holds ownership. Placement
 * sets the owner on the server, and the touch-damage check asks the block entity whether a player
 * is the owner. Sneak-use with an empty hand lets the owner, or anyone on an unowned block, pick
 * it up.
 */
package pellaren.openmodularturrets.block.defense;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import pellaren.omlib.block.InteractiveBlock;
import pellaren.omlib.block.UnownedMarker;
import pellaren.omlib.blockentity.OwnedBlockEntity;
import pellaren.omlib.compat.VersionCompat;
import pellaren.openmodularturrets.blockentity.defense.PassiveDefenseBlockEntity;

import org.jetbrains.annotations.Nullable;

/** Bars-shaped passive defense block that hurts anything but its owner touching it. */
public class DefenseFenceBlock extends IronBarsBlock implements EntityBlock, InteractiveBlock {

    private final DefenseTier tier;

    public DefenseFenceBlock(final DefenseTier tier, final BlockBehaviour.Properties properties) {
        super(properties);
        this.tier = tier;
    }

    public DefenseTier getTier() {
        return tier;
    }

    @Override
    public float m_5880_(final BlockState state, final Player player, final BlockGetter level, final BlockPos pos) {
        // Worked example: if the inherited progress is 0.05 for a tier TWO block (strength 20) and
        // the configured hardness is 40, the result is 0.05 × 20 / 40 = 0.025, half as fast; a
        // configured hardness of zero or less returns 1, breaking it at once.
        return PassiveDefense.destroyProgress(super.m_5880_(state, player, level, pos), tier);
    }

    @Override
    public float m_7325_() {
        return (float) PassiveDefense.setting(tier).explosionResistance;
    }

    @Override
    public BlockEntity m_142194_(final BlockPos pos, final BlockState state) {
        return new PassiveDefenseBlockEntity(pos, state);
    }

    @Override
    public void m_6402_(final Level level, final BlockPos pos, final BlockState state,
                        @Nullable final LivingEntity placer, final ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        if (!level.m_5776_()) {
            // Runs on the server only; when the block entity is not an OwnedBlockEntity, null is
            // passed in its place, and placer itself may be null.
            OwnedBlockEntity.setOwnerOnPlace(level.m_7702_(pos) instanceof OwnedBlockEntity owned ? owned : null, placer);
        }
    }

    @Override
    public void m_7892_(final BlockState state, final Level level, final BlockPos pos, final Entity entity) {
        this.onEntityInside(level, pos, entity);
    }

    private void onEntityInside(final Level level, final BlockPos pos, final Entity entity) {
        // Damage is applied on the server only, and dropped item entities are skipped so items
        // landing on the fence are not hurt.
        if (level.m_5776_() || entity instanceof ItemEntity) {
            return;
        }
        // A player counts as owner only when the block entity is an OwnedBlockEntity that confirms
        // it; without such a block entity every entity, players included, takes the configured
        // fence damage.
        final boolean owner = entity instanceof Player player &&
                level.m_7702_(pos) instanceof OwnedBlockEntity owned && owned.isOwner(player);
        if (!owner) {
            VersionCompat.hurt(entity, level.m_269111_().m_269325_(),
                    (float) PassiveDefense.setting(tier).fenceDamage);
        }
    }

    public InteractionResult onUse(final BlockState state, final Level level, final BlockPos pos,
                                   final Player player, final InteractionHand hand, final BlockHitResult hitResult) {
        return PassiveDefense.tryPickUp(level, pos, player, hand);
    }

    @Override
    public void m_214162_(final BlockState state, final Level level, final BlockPos pos, final RandomSource random) {
        super.m_214162_(state, level, pos, random);
        UnownedMarker.animateTick(level, pos, random);
    }
}
