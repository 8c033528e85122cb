/*
 * Keeps one MemoryCardData record in a stack's custom data under the MemoryCard entry, converting
 * it with MemoryCardNbt. The static getData, setData and clear helpers work on any stack passed
 * in. Both use overrides call clear when player.m_6144_() is true and data is present, and
 * otherwise fall back to Item's behaviour.
 */
package pellaren.openmodularturrets.item;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import pellaren.omlib.compat.VersionCompat;
import pellaren.omlib.compat.block.BlockCompat;
import pellaren.omlib.compat.nbt.NbtCompat;
import pellaren.openmodularturrets.core.card.MemoryCardData;

public class MemoryCardItem extends Item {
    private static final String KEY = "MemoryCard";

    public MemoryCardItem(final Properties properties) {
        super(properties);
    }

    /**
     * Yields empty when the KEY check fails and also when MemoryCardNbt.read rejects the stored
     * compound, so callers see a blank card and an unreadable one alike.
     */
    public static Optional<MemoryCardData> getData(final ItemStack stack) {
        final CompoundTag tag = VersionCompat.getCustomData(stack);
        return tag.m_128441_(KEY) ? MemoryCardNbt.read(NbtCompat.getCompound(tag, KEY)) : Optional.empty();
    }

    public static void setData(final ItemStack stack, final MemoryCardData data) {
        VersionCompat.updateCustomData(stack, tag -> tag.m_128365_(KEY, MemoryCardNbt.write(data)));
    }

    public static void clear(final ItemStack stack) {
        VersionCompat.updateCustomData(stack, tag -> tag.m_128473_(KEY));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(final Level level, final Player player,
                                                      final InteractionHand hand) {
        final ItemStack stack = player.m_21120_(hand);
        if (clearInAir(level, player, stack)) {
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }
        return super.m_7203_(level, player, hand);
    }

    private static boolean clearInAir(final Level level, final Player player, final ItemStack stack) {
        // Both sides return true so the use counts as handled, but the clear and its message run
        // only where level.m_5776_() is false.
        if (player.m_6144_() && !getData(stack).isEmpty()) {
            if (!level.m_5776_()) {
                clearWithMessage(stack, player);
            }
            return true;
        }
        return false;
    }

    @Override
    public InteractionResult m_6225_(final UseOnContext context) {
        final Player player = context.m_43723_();
        final ItemStack stack = context.m_43722_();
        // Same rule as clearInAir with an added null guard, since the context's player is checked
        // for null before use.
        if (player != null && player.m_6144_() && getData(stack).isPresent()) {
            if (!context.m_43725_().m_5776_()) {
                clearWithMessage(stack, player);
            }
            return BlockCompat.sidedSuccess(context.m_43725_().m_5776_());
        }
        return super.m_6225_(context);
    }

    /**
     * Calls clear before passing the card_cleared translation key to player.m_5661_ with true as
     * the flag.
     */
    private static void clearWithMessage(final ItemStack stack, final Player player) {
        clear(stack);
        player.m_5661_(Component.m_237115_("message.openmodularturrets.card_cleared"), true);
    }
}
