package pellaren.omlib.camo;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * The policy for one kind of disguise: whether a block may be used as a
 * disguise, how an item becomes a disguise and back, and what to say when one
 * is refused.
 */
public interface DisguiseRules {

	boolean isValidDisguise(BlockState state);

	/**
	 * @return the disguise an item represents, or null when the item is not a valid disguise.
	 */
	@Nullable
	default BlockState disguiseFor(final ItemStack stack) {
		// Only block items qualify; any other item has no disguise.
		if (stack.m_41720_() instanceof BlockItem blockItem) {
			// The block's default state is used, so properties such as orientation are not carried
			// over from the item.
			final BlockState state = blockItem.m_40614_().m_49966_();
			return isValidDisguise(state) ? state : null;
		}
		return null;
	}

	default Component invalidMessage() {
		return Component.m_237115_("message.omlib.camo_invalid");
	}

	/**
	 * @return the tooltip shown beside the disguise slot.
	 */
	default Component slotHint() {
		return Component.m_237115_("tooltip.omlib.camouflage_slot");
	}

	/**
	 * @return an item displaying a disguise, or empty when there is none.
	 */
	default ItemStack itemFor(@Nullable final BlockState camo) {
		// The item holds only the block, so state properties are lost; null maps to the shared
		// empty stack.
		return camo == null ? ItemStack.f_41583_ : new ItemStack(camo.m_60734_());
	}
}
