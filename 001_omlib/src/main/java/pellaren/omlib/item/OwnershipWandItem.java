/*
 * An item whose sneak-use while aiming at nothing flips a spreading flag stored on the stack. The
 * flag is stored inverted: the custom data holds a no-spread marker only while spreading is off,
 * so a stack without the marker reads as spreading. The toggle runs only on the server and only
 * for players who pass mayUse; other players get a message instead. Once the aim checks pass, the
 * use counts as handled on both sides.
 */
package pellaren.omlib.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

import pellaren.omlib.compat.VersionCompat;
import pellaren.omlib.compat.nbt.NbtCompat;

/**
 * Ownership wand: sneak-right-click in open space toggles its spreading mode. The state lives
 * in the stack's custom data, so each wand instance remembers its own mode. Only players that
 * may use game master blocks can toggle it.
 */
public class OwnershipWandItem extends Item {

    private static final String NO_SPREAD = "OwnershipWandNoSpread";

    public OwnershipWandItem(final Properties properties) {
        super(properties);
    }

    public static boolean isSpreading(final ItemStack stack) {
        // A missing key reads as false through the fallback, which is negated to true, so stacks
        // default to spreading.
        return !NbtCompat.getBoolean(VersionCompat.getCustomData(stack), NO_SPREAD, false);
    }

    public static void setSpreading(final ItemStack stack, final boolean spreading) {
        VersionCompat.updateCustomData(stack, tag -> {
            // Removing the key instead of writing false leaves default-state stacks without the
            // marker.
            if (spreading) {
                tag.m_128473_(NO_SPREAD);
            } else {
                tag.m_128379_(NO_SPREAD, true);
            }
        });
    }

    public static boolean mayUse(final Player player) {
        return player.m_36337_();
    }

    @Override
    public boolean m_5812_(final ItemStack stack) {
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(final Level level, final Player player,
            final InteractionHand hand) {
        final ItemStack stack = player.m_21120_(hand);
        if (toggleSpreading(level, player, stack)) {
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }
        return super.m_7203_(level, player, hand);
    }

    /** Sneak-right-click in open space toggles spreading. */
    private boolean toggleSpreading(final Level level, final Player player, final ItemStack stack) {
        // If the player is not sneaking, or the block ray hits something, the use falls through to
        // normal item behaviour.
        if (!player.m_6144_()
                || m_41435_(level, player, ClipContext.Fluid.NONE).m_6662_() != HitResult.Type.MISS) {
            return false;
        }
        if (!level.m_5776_()) {
            if (mayUse(player)) {
                final boolean spreading = !isSpreading(stack);
                setSpreading(stack, spreading);
                player.m_5661_(Component.m_237115_("message.omlib.wand."
                        + (spreading ? "spread_on" : "spread_off")), true);
            } else {
                player.m_5661_(Component.m_237115_("message.omlib.wand.game_masters_only"), true);
            }
        }
        // Returns true on both sides, so the client treats the click as consumed even though only
        // the server changes the stack.
        return true;
    }
}
