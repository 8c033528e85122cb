package pellaren.openmodularturrets.camo;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.omlib.camo.CamoBlock;
import pellaren.omlib.camo.CamoHost;
import pellaren.omlib.camo.DisguiseRules;

import org.jetbrains.annotations.Nullable;

public final class CamoRules {

    /**
     * Adapter handed to the library; validity is delegated to isValidDisguise so both paths apply
     * the same rules.
     */
    public static final DisguiseRules RULES = new DisguiseRules() {
        @Override
        public boolean isValidDisguise(BlockState state) {
            return CamoRules.isValidDisguise(state);
        }

        @Override
        public Component invalidMessage() {
            return Component.m_237115_("message.openmodularturrets.camo_invalid");
        }

        @Override
        public Component slotHint() {
            return Component.m_237115_("tooltip.openmodularturrets.camouflage_slot");
        }
    };

    private CamoRules() {}

    /**
     * A disguise must render as an ordinary solid block model: air, other camo blocks, entity
     * blocks that are not {@link PlainLookingBlock}, non-model shapes and non-solid renders are out.
     */
    public static boolean isValidDisguise(BlockState state) {
        if (state.m_60795_()) return false;

        Block block = state.m_60734_();

        /* No nesting camouflage inside camouflage. */
        if (block instanceof CamoBlock) return false;

        /* Entity blocks only when they declare that they look like a plain block. */
        if (block instanceof EntityBlock && !(block instanceof PlainLookingBlock)) return false;

        // Only states drawn through a baked model qualify, which excludes invisible and specially
        // rendered blocks.
        if (state.m_60799_() != RenderShape.MODEL) return false;

        // Solidity is tested against an empty world at the origin, so the result depends on the
        // state alone, not on surrounding blocks.
        return state.m_60838_(EmptyBlockGetter.INSTANCE, BlockPos.f_121853_);
    }

    /** What a held stack disguises as, or null when it is not a usable camouflage block. */
    @Nullable
    public static BlockState disguiseFor(ItemStack stack) {
        // Only block items can disguise; any other item gives null.
        if (!(stack.m_41720_() instanceof BlockItem item)) return null;

        // Always the block's default state, so properties such as facing are never taken from the
        // stack.
        BlockState state = item.m_40614_().m_49966_();
        return isValidDisguise(state) ? state : null;
    }

    /* --- persistence ---------------------------------------------------------- */

    public static String idOf(BlockState camo) {
        // Stores only the block id, so a disguise restored through disguiseById comes back in its
        // default state.
        return BuiltInRegistries.f_256975_.m_7981_(camo.m_60734_()).toString();
    }

    /**
     * Null when the id is malformed, names no registered block, or names one that is not a valid
     * disguise.
     */
    @Nullable
    public static BlockState disguiseById(String id) {
        ResourceLocation location = ResourceLocation.m_135820_(id);
        if (location == null) return null;

        BlockState state = BuiltInRegistries.f_256975_.m_6612_(location)
                .map(Block::m_49966_)
                .orElse(null);

        // A stored id is checked again on load, so a block that no longer passes the rules gives
        // null instead of an invalid disguise.
        return state != null && isValidDisguise(state) ? state : null;
    }

    /* --- the item a unit corresponds to ------------------------------------- */

    /** The item for a camo; empty for no camo. */
    public static ItemStack itemFor(@Nullable BlockState camo) {
        return camo == null ? ItemStack.f_41583_ : new ItemStack(camo.m_60734_());
    }

    /**
     * Middle-click result: the camo's block when the host at the position shows one, otherwise
     * the fallback.
     */
    public static ItemStack pickItem(BlockGetter level, BlockPos pos, ItemStack fallback) {
        BlockEntity entity = level.m_7702_(pos);
        // A host with camo switched off, or with no camo set, yields the fallback.
        if (entity instanceof CamoHost host && host.isCamoEnabled() && host.getCamo() != null) {
            return new ItemStack(host.getCamo().m_60734_());
        }

        return fallback;
    }
}
